// Stand-in for the app builder's component runtime (errors.StopBlocksExecution), written from Screen1's calls.
package com.google.appinventor.components.runtime.errors;

/** Stops the running blocks quietly. */
public class StopBlocksExecution extends RuntimeException {
}
