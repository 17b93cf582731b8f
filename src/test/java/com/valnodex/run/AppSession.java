package com.valnodex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;
import androidx.media3.session.MediaLibraryService;
import app.component.InjectingApplication;
import com.valnodex.player.PlaybackService;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubserver.SparseServer;

/**
 * Not a test (surefire skips the name): the body of {@link RunApp}, the app's host. Starts the
 * server's stand-in on 127.0.0.1, points the app's base_url preference at it (again whenever a
 * logout clears the preferences), binds PlaybackService as Android binds it, launches the LAUNCHER
 * activity of the manifest and reads commands from stdin:
 * views | click &lt;id or text&gt; | hold &lt;id or text&gt; | type &lt;id&gt; &lt;text&gt; | enter &lt;id&gt; |
 * drag &lt;from&gt; &lt;to&gt; | back | launch | open &lt;uri&gt; | clip &lt;text&gt; | shot [file.png] |
 * assistant &lt;query&gt; | quit.
 * Between commands it does what Android does: runs the services the app starts, follows the
 * activities it starts by their launch mode (an intent that names no activity of the app is
 * printed; a covered one paused and stopped, then restarted when the one above it finishes),
 * grants the permissions it asks for, resolves the system's notification settings (the Settings
 * app's part) and prints its toasts. The screen is the top window of the
 * activity on top (a dialog or bottom sheet when one is shown); a finger reaches only the
 * views shown on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppSession {
  private static final String HELP =
      "commands: views | click <id or text> | hold <id or text> | type <id> <text> | enter <id> | drag <from> <to> | back | launch"
      + " | open <uri> | clip <text> | shot [file] | assistant <query> | quit";

  private SparseServer server;
  private Application app;
  private SharedPreferences prefs;
  private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
  private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  private int toasts;
  private int starts;

  @Test
  public void run() throws Exception {
    start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    // The loop ends at end of input as at quit, and stop runs either way; a checked exception out
    // of a command leaves run before stop.
    prompt();
    while ((line = in.readLine()) != null && command(line)) prompt();
    stop();
  }

  /** The stand-in started, the app pointed at it, PlaybackService bound and the launcher shown. */
  public void start() throws Exception {
    // Qualifiers come from the app.qualifiers system property; without it the screen is 360 by 640
    // dp at hdpi.
    RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp-hdpi"));
    server = new SparseServer().start();
    app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    // commit writes before it returns, so the address is in place before the launcher activity
    // reads it.
    prefs.edit().putString("base_url", server.baseUrl()).commit();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e83");  // every device has one
    // The system's Settings app answers the app's notification settings screen, as on a device.
    ComponentName notificationSettings = new ComponentName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity");
    // An implicit startActivity resolves only to activities whose filter has CATEGORY_DEFAULT,
    // hence the category.
    IntentFilter notificationFilter = new IntentFilter(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    notificationFilter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(notificationSettings);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(notificationSettings, notificationFilter);
    // Room's cross-process invalidation service is for apps of several processes: this one has one.
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, "androidx.room.MultiInstanceInvalidationService"));
    launch();
    System.out.println("server " + server.baseUrl() + "; started " + app.getClass().getName() + " / " + activity().getClass().getName());
  }

  /** Runs one command line and lets the app settle; false when the line is quit. */
  public boolean command(String line) throws Exception {
    // At most three words, so a type command keeps its text whole, spaces and all, in w[2]. arg is
    // the line after the command word: "click Slow Tide" seeks "Slow Tide". An empty line gives
    // w[0] "" and only settles, which lets the app's time pass.
    String[] w = line.trim().split("\\s+", 3);
    String arg = line.trim().substring(w[0].length()).trim();
    try {
      // Before the command looks for its view, so a tooltip left by an earlier hold no longer lies
      // over it.
      if (w[0].equals("click") || w[0].equals("hold") || w[0].equals("drag")) hideTooltip(top());  // a finger comes down
      switch (w[0]) {
        case "quit": case "exit": return false;
        case "views": views(top(), ""); break;
        case "click": tap(tappable(find(arg), false)); break;
        case "hold": View held = tappable(find(arg), true); held.performLongClick();
          // handleTooltipUp is a hidden View method, reached by reflection.
          ReflectionHelpers.callInstanceMethod(View.class, held, "handleTooltipUp"); break;  // the finger lifts: its tooltip hides when its time is up
        case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
        // The mask keeps the action of imeOptions and drops its flags: actionSearch with
        // flagNoExtractUi gives IME_ACTION_SEARCH.
        case "enter": TextView field = (TextView) find(arg); field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION); break;
        case "back": back(); break;
        case "drag": drag(arg); break;
        case "launch": launch(); break;
        case "open": app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg))  // a link tapped in another app
            .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;
        case "clip": ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, arg));
          break;
        case "shot": shot(w.length > 1 ? w[1] : "target/app.png"); break;
        case "assistant": assistant(arg); break;
        case "": break;
        default: System.out.println(HELP);
      }
      // Every command but quit settles, an unknown one too, so the intents and toasts it caused
      // are handled before the next prompt.
      settle();
    } catch (RuntimeException | Error e) {
      System.out.println("error: " + e);
    }
    return true;
  }

  /**
   * The system's app-functions service: the app's invoker (MediaAssistantFunctionInvoker, with the
   * application as its context) runs playMedia with the query; the sentence it returns is printed.
   */
  private void assistant(String query) throws Exception {
    androidx.appfunctions.AppFunctionContext context = new androidx.appfunctions.AppFunctionContext() {
      @Override public Context getContext() { return app; }
    };
    // On the main dispatcher the body runs only while settle idles the main looper.
    kotlinx.coroutines.Deferred<Object> answer = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE,
        kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        (scope, done) -> new app.assistant.MediaAssistantFunctionInvoker().unsafeInvoke(context,
            "com.valnodex.player.MediaAssistantFunctions#playMedia", Map.of("query", query), done));
    // At most 20 settles: 20 s of looper time and at least 10 s of wall time, since each settle
    // idles 1 s and sleeps 0.5 s.
    for (int i = 0; i < 20 && answer.isActive(); i++) settle();
    // getCompletionExceptionOrNull throws while the job is active, hence the check first.
    Throwable failed = answer.isActive() ? null : answer.getCompletionExceptionOrNull();
    System.out.println("assistant: " + (answer.isActive() ? "(no answer yet)" : failed != null ? "error: " + failed : answer.getCompleted()));
  }

  /** The activities and services destroyed, the stand-in stopped. */
  public void stop() {
    for (ActivityController<?> c : activities) c.close();  // each from its own state: a covered one is stopped
    for (ServiceController<?> c : services.values()) c.destroy();
    server.stop();
  }

  /** The activity on top. */
  public Activity activity() {
    // Throws on an empty list; once launch has run there is always one, as host never removes the
    // bottom activity.
    return activities.get(activities.size() - 1).get();
  }

  /** The activities of the app's task, bottom to top. */
  public List<Activity> task() {
    List<Activity> task = new ArrayList<>();
    for (ActivityController<?> c : activities) task.add(c.get());
    return task;
  }

  @SuppressWarnings("unchecked")
  public <T extends Service> T service(Class<T> type) {
    // Only PlaybackService and the services the app started have a controller; any other type
    // throws NullPointerException.
    return (T) services.get(type.getName()).get();
  }

  /**
   * A cold start from the launcher, as the user's tap on the app's icon makes one once the app's
   * process has ended: its activities and services close, their windows' posts and the app's objects
   * go (a new process has a new DI graph), PlaybackService is bound anew and the launcher starts.
   */
  private void launch() throws Exception {
    boolean running = !activities.isEmpty();
    for (ActivityController<?> c : activities) {
      // Read before close: once the decor is detached, getHandler gives null.
      Handler posts = c.get().getWindow().getDecorView().getHandler();
      c.close();
      // Drops the messages still queued for the closed windows, so none runs against the next
      // process's objects.
      if (posts != null) posts.removeCallbacksAndMessages(null);
    }
    activities.clear();
    for (ServiceController<?> c : services.values()) c.destroy();
    services.clear();
    // Starts asked for by the closing activities would otherwise be opened by host after the cold
    // start.
    shadowOf(app).clearNextStartedActivities();
    // On the first launch the runner has just created the application; a later one throws its
    // graph away and runs onCreate again to build a new one.
    if (running) {
      ReflectionHelpers.setField(((InjectingApplication) app).componentHolder, "component", null);
      ((InjectingApplication) app).injected = false;
      app.onCreate();
    }
    ServiceController<PlaybackService> player = Robolectric.buildService(PlaybackService.class).create();
    services.put(PlaybackService.class.getName(), player);
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
        player.get().onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE)));
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    open(intent);
    settle();
  }

  /**
   * Starts the activity as Android starts it in the app's one task, by its launch mode and the
   * intent's flags: singleTask (or singleInstance) hands the intent to the instance in the task and
   * those above it close; REORDER_TO_FRONT moves the instance in the task to the top and hands it the
   * intent; singleTop (mode or flag) hands it to the instance on top; a NEW_TASK start from outside
   * (a link, a notification, the launcher) only brings the task forward when it names the task's root
   * activity with the root's intent, or another with RESET_TASK_IF_NEEDED. Else a new instance goes
   * on top (standard mode: the toggle's start makes a new MainActivity). The one on top pauses
   * first and stops once the new one has resumed; one brought to the top restarts and resumes.
   */
  private void open(Intent intent) throws Exception {
    // The intent must name a component of the manifest: launch and host only call with one, and an
    // unknown one throws NameNotFoundException.
    int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode, flags = intent.getFlags();
    String name = intent.getComponent().getClassName();
    List<ActivityController<? extends Activity>> running = new ArrayList<>();  // the task, finishing ones left out
    for (ActivityController<? extends Activity> c : activities) if (!c.get().isFinishing()) running.add(c);
    // top is the highest running activity; shown, below, is the last in the list, finishing or
    // not, as that one is on screen and is the one to pause.
    ActivityController<? extends Activity> same = null, top = running.isEmpty() ? null : running.get(running.size() - 1);
    for (ActivityController<? extends Activity> c : running) if (c.get().getClass().getName().equals(name)) same = c;
    ActivityController<? extends Activity> shown = activities.isEmpty() ? null : activities.get(activities.size() - 1);
    boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    // The ones above the instance close, each from its own state.
    if (same != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
      while (activities.get(activities.size() - 1) != same) activities.remove(activities.size() - 1).close();
      front(same, intent);
    } else if (same != null && (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
      activities.remove(same);
      activities.add(same);
      pause(shown);
      front(same, intent);
    } else if (same != null && singleTop && top == same) {
      same.newIntent(intent);
    } else if (top != null && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (running.get(0).get().getClass().getName().equals(name)
        ? intent.filterEquals(running.get(0).get().getIntent()) : (flags & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0)) {
      return;  // the task brought forward as it stands
    } else {
      Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
      pause(shown);
      ActivityController<? extends Activity> opened = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
      activities.add(opened);
      if (!opened.get().isFinishing()) cover();  // before its first frame: the stand-in answers at once, and would reach a paused one
      // Made visible only after cover, then given the top-resumed signal.
      opened.visible().topActivityResumed(true);
    }
  }

  /** The controller's lifecycle state: CREATED, STARTED, RESUMED, PAUSED, STOPPED, ... */
  private static String state(ActivityController<?> c) {
    // ActivityController's private currentState, read by reflection; callers compare its enum
    // names as strings.
    return ReflectionHelpers.getField(c, "currentState").toString();
  }

  /** The activities under the one on top stopped, as Android stops those another covers (each paused as it came over them). */
  private void cover() {
    // Only PAUSED ones stop: a STOPPED one stays as it is, and the top one is never stopped.
    for (ActivityController<?> c : activities) if (c.get() != activity() && state(c).equals("PAUSED")) c.stop();
  }

  /** A resumed activity paused, as Android pauses the top one before another comes over it or it goes. */
  private static void pause(ActivityController<?> c) {
    if (c != null && state(c).equals("RESUMED")) c.pause();
  }

  /** The activity on top again, as Android brings it back: restarted if stopped, handed the intent if any, resumed. */
  private static void front(ActivityController<?> c, Intent intent) {
    // The state is read once, so a stopped one is restarted and then still resumed, while a
    // resumed one is only handed the intent.
    String state = state(c);
    if (state.equals("STOPPED")) c.restart();  // onRestart, then onStart
    if (intent != null) c.newIntent(intent);
    if (!state.equals("RESUMED")) c.resume();
  }

  /**
   * Runs the main looper until the app's calls to the stand-in have answered (a short wall-clock
   * wait each round, since the calls run on other threads), doing Android's part each round.
   */
  private void settle() throws Exception {
    // Each call gives 1 s of main-looper time in 20 steps of 50 ms, and at least 0.5 s of wall
    // time in 25 ms sleeps for the server's replies.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(25);
      host();
    }
  }

  private void host() throws Exception {
    // A logout clears the preferences. Only the key's presence is tested, so a base_url the app
    // set itself stays.
    if (!prefs.contains("base_url")) prefs.edit().putString("base_url", server.baseUrl()).commit();
    // Each service class is built and created once, then handed every start, with a startId
    // counting up from 1 over all services.
    for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
      Class<? extends Service> cls = Class.forName(s.getComponent().getClassName()).asSubclass(Service.class);
      // s changes each round, so the lambda takes a final copy.
      Intent intent = s;
      services.computeIfAbsent(cls.getName(), n -> Robolectric.buildService(cls, intent).create()).get().onStartCommand(s, 0, ++starts);
    }
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      ResolveInfo target = next.getComponent() != null ? null : app.getPackageManager().resolveActivity(next, 0);
      // Only an activity of the app's own package is named. One of another package, like the
      // Settings entry registered in start, stays unnamed and is printed below.
      if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
        next.setClassName(app, target.activityInfo.name);
      }
      // A permission request goes to grant, not to an activity.
      if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) grant(next);
      else if (next.getComponent() != null) open(next);
      else System.out.println("intent for another app: " + (Intent.ACTION_CHOOSER.equals(next.getAction())
          ? "chooser " + next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).toUri(0) : next.toUri(0)));
    }
    List<ActivityController<? extends Activity>> gone = new ArrayList<>();  // finishing: paused, the one below back on top, then closed
    // From the top down and never the bottom one, so at least one activity always stays in the
    // list.
    for (int i = activities.size() - 1; i >= 0 && activities.size() > 1; i--) {
      if (activities.get(i).get().isFinishing()) gone.add(activities.remove(i));
    }
    // Android's order: the finishing ones pause, the one below restarts or resumes, then the
    // finishing ones close.
    for (ActivityController<?> c : gone) pause(c);
    // This runs every round, so each round ends with the top activity resumed.
    front(activities.get(activities.size() - 1), null);
    cover();  // a reordered one's former top
    for (ActivityController<?> c : gone) c.close();
    // Only the latest toast is printed, however many were shown since the last round.
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
  }

  /**
   * The permission dialog answered as a user who grants it: the asking activity gets the result as
   * Android hands it, by its result dispatch for the request's code, which ends the request in
   * progress (else it refuses each later one) and calls onRequestPermissionsResult.
   */
  private void grant(Intent request) {
    String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    // Granted first, so a check made by the result's handler finds them granted.
    shadowOf(app).grantPermissions(names);
    shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent()  // "@android:requestPermissions:" and the code it asked with
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));  // 0: PERMISSION_GRANTED
  }

  /** The back key, to the top window: a dialog or sheet closes, else the activity goes back. */
  private void back() {
    // Back is handled on the key's up, so both events are sent.
    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    if (activity().isFinishing()) System.out.println(activity().getClass().getSimpleName() + " finished");
  }

  private void prompt() {
    System.out.print(activity().getClass().getSimpleName() + "> ");
    System.out.flush();
  }

  /**
   * The top window of the activity on top: its last shown window (a dialog, a sheet, even one shown
   * in onCreate, before the activity's own window was added: Android keeps those above it) or its own.
   */
  public View top() {
    View decor = activity().getWindow().getDecorView();
    List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
    // Last added first: the newest window lies on top.
    for (int i = windows.size() - 1; i >= 0; i--) {
      View w = windows.get(i);
      // A dialog's context may wrap the activity, as a ContextThemeWrapper does, hence activityOf.
      if (w != decor && w.getVisibility() == View.VISIBLE && activityOf(w.getContext()) == activity() && reached(w)) return w;
    }
    return decor;
  }

  /** Whether a finger or a key reaches the window: not a tooltip's, which neither reaches. */
  private static boolean reached(View window) {
    int neither = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    // A window without WindowManager params counts as reached. Only one with both flags is passed
    // over; one with just one of them still counts.
    return !(window.getLayoutParams() instanceof WindowManager.LayoutParams)
        || (((WindowManager.LayoutParams) window.getLayoutParams()).flags & neither) != neither;
  }

  /**
   * A finger coming down on the window hides the tooltip shown from a view of it, as the window's
   * ViewRootImpl hides it at each ACTION_DOWN.
   */
  private static void hideTooltip(View window) {
    // mAttachInfo and mTooltipHost are hidden fields read by reflection; a window that is not
    // attached has no attach info and nothing to hide.
    Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
    View host = attachInfo == null ? null : ReflectionHelpers.getField(attachInfo, "mTooltipHost");
    if (host != null) ReflectionHelpers.callInstanceMethod(View.class, host, "hideTooltip");
  }

  /**
   * Unwraps wrappers down to the activity; null when the chain ends in another context.
   */
  private static Activity activityOf(Context c) {
    while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? (Activity) c : null;
  }

  /**
   * The first view of the top window with that id name or text that shows on screen (in a pager,
   * on the page shown), as a finger reaches no other.
   */
  public View find(String key) {
    // getIdentifier gives 0 for a key that names no id, and then only text matches.
    View v = shown(top(), app.getResources().getIdentifier(key, "id", app.getPackageName()), key);
    if (v == null) throw new IllegalArgumentException("no view with id or text " + key + " shows on screen");
    return v;
  }

  /**
   * Where a finger on the view lands: the view or its nearest ancestor that listens for the tap (for
   * a tap, a row of a list comes first: the list takes the tap on it).
   */
  private static View tappable(View v, boolean hold) {
    for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      // The list-row test belongs to taps only: a hold looks for long-clickable views alone. When
      // nothing matches, the view itself is used.
      if (hold ? at.isLongClickable() : at.isClickable() || at.getParent() instanceof AbsListView) return at;
    }
    return v;
  }

  /** A tap where it lands: a row of a list that takes no tap itself is chosen by the list's item click, else the view clicks. */
  private static void tap(View at) {
    // A clickable row takes its own click; only a row that takes no tap goes to the list's item
    // click.
    if (at.isClickable() || !(at.getParent() instanceof AbsListView)) {
      at.performClick();
      return;
    }
    AbsListView list = (AbsListView) at.getParent();
    int position = list.getPositionForView(at);
    list.performItemClick(at, position, list.getItemIdAtPosition(position));
  }

  private static View shown(View v, int id, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    Rect part = new Rect();
    // The text must match whole, and a match counts only when its centre lies under no other view.
    // A parent is tried before its children, so the first match in that order wins.
    if ((id != 0 && v.getId() == id || v instanceof TextView && text.contentEquals(((TextView) v).getText()))
        && v.getGlobalVisibleRect(part) && !covered(v, part.centerX(), part.centerY())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = shown(g.getChildAt(i), id, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Whether a view drawn above this one (with a background, or taking taps) lies over the point (x, y) of it. */
  private static boolean covered(View v, int x, int y) {
    // Walks up through every ancestor; at each level, only siblings after this branch with equal
    // or greater z count as drawn above it.
    for (View child = v; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
      ViewGroup g = (ViewGroup) child.getParent();
      for (int i = g.indexOfChild(child) + 1; i < g.getChildCount(); i++) {
        if (g.getChildAt(i).getZ() >= child.getZ() && over(g.getChildAt(i), x, y)) return true;
      }
    }
    return false;
  }

  /** Whether the view, or one inside it, has a background or takes taps where the point lies. */
  private static boolean over(View v, int x, int y) {
    Rect r = new Rect();
    if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return false;
    // A background counts even when nothing of it shows.
    if (v.getBackground() != null || v.isClickable()) return true;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        if (over(g.getChildAt(i), x, y)) return true;
      }
    }
    return false;
  }

  /**
   * A finger's drag by touch events to the top window, from the centre of one view to the other's:
   * down, held as long as a long press (a list's drag starts so), moves a frame apart, up.
   */
  private void drag(String views) {
    View window = top(), from = null, to = null;
    // Tries each space from the left as the split until both halves are found: "New albums
    // page_title" fails at "New" and succeeds with "New albums" and "page_title".
    for (int at = views.indexOf(' '); at > 0 && to == null; at = views.indexOf(' ', at + 1)) {
      try {
        from = find(views.substring(0, at));  // texts may hold spaces: the first split where both show
        to = find(views.substring(at + 1));
      } catch (IllegalArgumentException notThisSplit) {
      }
    }
    if (to == null) throw new IllegalArgumentException("drag <from> <to>: no two views show with those ids or texts");
    int[] a = centre(from), b = centre(to);
    long down = SystemClock.uptimeMillis();
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    touch(window, down, MotionEvent.ACTION_DOWN, a[0], a[1]);
    // 100 ms past the long-press timeout, so the long-press check posted at the down has run.
    main.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    for (int i = 1; i <= 20; i++) {
      // 20 steps in floats: from (100, 500) to (100, 200) the first move lands at y 485 and the
      // last at 200.
      touch(window, down, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 20f, a[1] + (b[1] - a[1]) * i / 20f);
      // About one frame of clock per move.
      ShadowSystemClock.advanceBy(Duration.ofMillis(16));
      // What falls due, capped: a list's edge scroll asks for a frame each frame while the finger is held.
      for (int t = 0; t < 20 && !main.isIdle(); t++) main.runOneTask();
    }
    touch(window, down, MotionEvent.ACTION_UP, b[0], b[1]);
  }

  private static void touch(View window, long down, int action, float x, float y) {
    // Every event of the gesture shares the down time; metaState is 0.
    MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    window.dispatchTouchEvent(e);
    e.recycle();
  }

  private static int[] centre(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Window coordinates, as the events go to the window's root view.
    return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
  }

  private void shot(String path) throws Exception {
    View window = top();
    // A window not yet laid out has 0 size, and createBitmap throws; command prints the error.
    Bitmap bmp = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bmp));
    File f = new File(path);
    try (FileOutputStream out = new FileOutputStream(f)) {
      // PNG is lossless and ignores the quality.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + f.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
  }

  /** The views on screen as an indented tree: class, #id and text (a field's hint when it is empty). */
  private static void views(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
    // Resource ids have a non-zero top byte; ids generated at run time lie below it.
    String id = v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? safeName(v) : "";  // generated ids have no name
    // The hint shows only when the field is empty and has one.
    String text = !(v instanceof TextView) ? "" : ((TextView) v).length() > 0 || ((TextView) v).getHint() == null
        ? " \"" + ((TextView) v).getText() + "\"" : " hint \"" + ((TextView) v).getHint() + "\"";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), indent + "  ");
    }
  }

  private static String safeName(View v) {
    // An id with no resource entry throws NotFoundException, and then no name is printed.
    try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
  }
}
