/*
 * Pins down the order of work in Screen1's $define and how its form-environment and handler-lookup
 * procedures answer. NotedScreen1 logs titles, bindings and Initialize calls into one list, and
 * the first test slices that list at the Screen1 binding. The other tests launch the form and call
 * its Kawa procedures directly. They check defaults, #f for unknown names, and the WrongType
 * raised when a string is given where a symbol is required.
 */
package com.cynetro.caxespana.GanaCash;

import static com.cynetro.caxespana.GanaCash.Screen1Test.symbol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: how $define builds the form, the form environment, handler names. */
@RunWith(RobolectricTestRunner.class)
public class Screen1RulesTest {
  /** A Screen1 that notes the steps of $define. */
  public static class NotedScreen1 extends Screen1 {
    /**
     * One list for all four overrides keeps their relative order, with the bindings of both
     * environments included.
     */
    final List<String> steps = new ArrayList<>();

    @Override
    public void Title(String title) {
      steps.add("Title");
      super.Title(title);
    }

    @Override
    public void addToFormEnvironment(Symbol name, Object value) {
      steps.add(name.toString());
      super.addToFormEnvironment(name, value);
    }

    @Override
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
      steps.add(name.toString());
      super.addToGlobalVarEnvironment(name, value);
    }

    @Override
    public void callInitialize(Object component) throws Throwable {
      steps.add("initialize " + component.getClass().getSimpleName());
      super.callInitialize(component);
    }
  }

  @Test
  public void defineAppliesPropertiesThenCreatesThenInitialisesComponents() {
    NotedScreen1 screen = Robolectric.buildActivity(NotedScreen1.class).setup().get();
    // If Screen1 was never bound, indexOf gives -1, subList throws and the test fails.
    int define = screen.steps.indexOf("Screen1");
    // The form binds itself, sets its title, and binds the three components and *the-null-value*.
    // Only then does it initialise the components, in the order they were made.
    assertEquals(Arrays.asList("Screen1", "Title", "Web_View1", "Notifier1", "Chrome_Custom_Tab1", "*the-null-value*",
        "initialize WebViewer", "initialize Notifier", "initialize ChromeCustomTab"),
        screen.steps.subList(define, screen.steps.size()));
    // before $define's steps, run() bound the handlers
    assertTrue(screen.steps.subList(0, define).containsAll(Arrays.asList("Web_View1$JSAlert", "Web_View1$PageLoaded")));
    assertEquals("http://site.example", Launcher.webView(screen).getUrl());
  }

  @Test
  public void formEnvironmentLookups() throws Throwable {
    // A Screen1 that was never created has nothing bound, so the given default comes back.
    assertEquals("default", new Screen1().lookupInFormEnvironment(Screen1.WEB_VIEW1, "default"));
    Screen1 screen = (Screen1) Launcher.launch();
    assertSame(screen.Web_View1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(Screen1.WEB_VIEW1));
    // Without a default, an unbound name gives #f, not an error.
    assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nothing")));
    assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "default"));
    assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(Screen1.SCREEN1));
    WrongType refused = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Web_View1"));
    assertTrue(refused.getMessage(), refused.getMessage().contains("#1 (Web_View1) to 'lookup-in-form-environment'"));
  }

  @Test
  public void handlerNames() throws Throwable {
    Screen1 screen = (Screen1) Launcher.launch();
    assertSame(screen.Web_View1$PageLoaded, screen.lookup$Mnhandler.apply2("Web_View1", "PageLoaded"));
    assertSame(Boolean.FALSE, screen.lookup$Mnhandler.apply2("Web_View1", "Click"));
    // Appending the two symbols gives the very symbol object Screen1 keeps, so the symbols are
    // interned and assertSame holds.
    assertSame(Screen1.WEB_VIEW1_PAGE_LOADED,
        Screen1.lambda1symbolAppend$V(new Object[] {Screen1.WEB_VIEW1, symbol("$PageLoaded")}));
    // A string part fails at symbol->string, so every part must be a symbol.
    WrongType refused = assertThrows(WrongType.class,
        () -> Screen1.lambda1symbolAppend$V(new Object[] {Screen1.WEB_VIEW1, "$PageLoaded"}));
    assertTrue(refused.getMessage(), refused.getMessage().contains("symbol->string"));
  }
}
