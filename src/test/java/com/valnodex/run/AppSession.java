package com.valnodex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import stubserver.SparseServer;

/**
 * Not a test (surefire skips the name): the body of {@link RunApp}. Starts the server's stand-in
 * on 127.0.0.1, points the app's base_url preference at it, launches the LAUNCHER activity of the
 * manifest and reads commands from stdin:
 * views | click &lt;id or text&gt; | type &lt;id&gt; &lt;text&gt; | back | shot [file.png] | quit.
 * The screen shown is always the activity on top (a click that starts another one moves there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppSession {

  @Test
  public void run() throws Exception {
    RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp-hdpi"));
    SparseServer server = new SparseServer().start();
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        .edit().putString("base_url", server.baseUrl()).commit();
    // Robolectric binds no service: MainActivity's player controller stays unconnected.
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.valnodex.player.PlaybackService"));
    // Nor Room's invalidation service (the Today screen, MainActivity's first, reads the database).
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, "androidx.room.MultiInstanceInvalidationService"));
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    System.out.println("server " + server.baseUrl() + "; started " + app.getClass().getName() + " / " + cls.getName());

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    prompt(activity = settle(activity));
    while ((line = in.readLine()) != null) {
      String[] w = line.trim().split("\\s+", 3);
      try {
        switch (w[0]) {
          case "quit": case "exit": server.stop(); return;
          case "views": views(activity.getWindow().getDecorView(), ""); break;
          case "click": find(activity, line.trim().substring(5).trim()).performClick(); break;
          case "type": ((TextView) find(activity, w[1])).setText(w.length > 2 ? w[2] : ""); break;
          case "back": back(activity); break;
          case "shot": shot(activity, w.length > 1 ? w[1] : "target/app.png"); break;
          case "": break;
          default: System.out.println("commands: views | click <id or text> | type <id> <text> | back | shot [file] | quit");
        }
      } catch (RuntimeException e) {
        System.out.println("error: " + e);
      }
      prompt(activity = settle(activity));
    }
    server.stop();
  }

  private static void back(Activity a) {
    if (a instanceof ComponentActivity) ((ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
    else a.onBackPressed();
    if (a.isFinishing()) System.out.println(a.getClass().getSimpleName() + " finished");
  }

  private static void prompt(Activity a) {
    System.out.print(a.getClass().getSimpleName() + "> ");
    System.out.flush();
  }

  /**
   * Runs the main looper until the app's calls to the stand-in have answered (a short wall-clock
   * wait each round, since the calls run on other threads), then follows any activity started meanwhile.
   */
  private static Activity settle(Activity current) throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(25);
    }
    Intent next = shadowOf(current).getNextStartedActivity();
    while (next != null) {
      try {
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
      } catch (ClassNotFoundException e) {
        System.out.println("error: " + e);
        break;
      }
      next = shadowOf(current).getNextStartedActivity();
    }
    return current;
  }

  /** A view by its id name, else the first shown TextView whose text is the given text. */
  private static View find(Activity a, String key) {
    int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
    View v = id == 0 ? null : a.findViewById(id);
    if (v == null) v = byText(a.getWindow().getDecorView(), key);
    if (v == null) throw new IllegalArgumentException("no view with id or text " + key);
    return v;
  }

  private static View byText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = byText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void shot(Activity a, String path) throws Exception {
    View decor = a.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File f = new File(path);
    try (FileOutputStream out = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + f.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
  }

  /** The shown views as an indented tree: class, #id and text. */
  private static void views(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = v.getId() > 0 ? safeName(v) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), indent + "  ");
    }
  }

  private static String safeName(View v) {
    try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
  }
}
