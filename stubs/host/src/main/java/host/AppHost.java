/*
 * The host's part of a phone, for a person at a terminal (tools/start.sh runs it): it starts the
 * backend stand-in, opens the app under Robolectric from the manifest's launcher activity (or the
 * activity named by -Dapp.activity), and after each step prints the screen: the activity, the
 * visible texts, and the buttons and fields with their ids. It reads commands from standard input:
 *   tap <id, text or description>   type <id or #k> <text>   back   shot <file.png>   quit
 *   scroll <id> [up] (a list, or a pager to its next page)   tap fingerprint (on the biometric prompt)   start <activity class> [key=value ...]   (an intent from outside, as `am start` sends it)
 *   pick <file> (on the system's file picker: answers the app with that file of this machine)
 * Activities the app starts are opened in turn (an intent for another app, a browser or the dialer,
 * is printed); dialogs that it shows take the input until closed.
 * The phone has a fingerprint enrolled; while the system's biometric prompt shows, "tap fingerprint"
 * touches the sensor with it.
 * A clickable view with neither id nor text is named by its content description; tapping a text
 * inside a clickable row clicks the row; a tap on what a list holds further down scrolls to it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Screens another one covers: paused and stopped, as on a phone, until they come back or close. */
    private final java.util.Set<ActivityController<? extends Activity>> covered =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The request each activity of the stack was started for a result with. */
    private final java.util.Map<Activity, ShadowActivity.IntentForResult> requests = new java.util.HashMap<>();
    /** The app's request to the system's file picker, while the picker shows. */
    private ShadowActivity.IntentForResult picking;
    private final PrintStream out = new PrintStream(new FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer(Store.seed()).start(0);
        System.setProperty("telmex.backend", backend.url());
        // A spinner's choice goes through the platform's own selection, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        // The phone's GPS is on and places it in Mexico City's Zócalo.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(19.4326);
        here.setLongitude(-99.1332);
        here.setTime(System.currentTimeMillis());
        android.location.LocationManager gps = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        try {
            open(firstScreen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            print();
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 3);
                try {
                    if (words[0].equals("quit")) {
                        break;
                    } else if (words[0].equals("tap") && words.length > 1) {
                        tap(line.trim().substring(4).trim());
                    } else if (words[0].equals("type") && words.length > 2) {
                        type(words[1], words[2]);
                    } else if (words[0].equals("back")) {
                        back();
                    } else if (words[0].equals("scroll") && words.length > 1) {
                        scroll(words[1], words.length > 2 && words[2].equals("up"));
                    } else if (words[0].equals("start") && words.length > 1) {
                        start(line.trim().substring(5).trim().split("\\s+"));
                    } else if (words[0].equals("pick") && words.length > 1) {
                        pick(line.trim().substring(4).trim());
                    } else if (words[0].equals("shot") && words.length > 1) {
                        shot(words[1]);
                    } else if (!words[0].isEmpty()) {
                        out.println("? commands: tap <id, text or description> | type <id or #k> <text> | back | scroll <id> [up] | start <activity> [key=value ...] | pick <file> | shot <file.png> | quit");
                        continue;
                    }
                } catch (IllegalArgumentException e) {
                    out.println("! " + e.getMessage());
                }
                settle();
                print();
            }
        } finally {
            backend.stop();
        }
    }

    /** The launcher activity of the manifest, or the class named by -Dapp.activity. */
    private Intent firstScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("app.activity", "");
        if (!name.isEmpty()) {
            return new Intent(context, Class.forName(name));
        }
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity: pass -Dapp.activity=<class>");
        }
        return launcher;
    }

    /**
     * Sends the app an intent from outside: "true"/"false" values go as booleans, the rest as
     * strings. A singleTop activity that is already on top is paused, receives it through
     * onNewIntent and resumes, as on a phone.
     */
    private void start(String[] words) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Class<?> type = Class.forName(words[0]);
        Intent intent = new Intent(context, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 1; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            if (pair.length < 2) {
                throw new IllegalArgumentException("extras are key=value: " + words[i]);
            }
            if (pair[1].equals("true") || pair[1].equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        if (deliver(type, intent)) {
            return;
        }
        ActivityInfo info = context.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (!stack.isEmpty() && current().getClass().getName().equals(words[0]) && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            stack.peek().pause().newIntent(intent).resume();
        } else {
            open(intent);
        }
    }

    /**
     * An intent for a receiver or a service, as the system delivers it: a receiver gets it in
     * onReceive; a Firebase messaging service gets it as a message from Firebase (action
     * com.google.android.c2dm.intent.RECEIVE, the extras are the message's data), another service
     * through onStartCommand. False for an activity.
     */
    private boolean deliver(Class<?> type, Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (android.content.BroadcastReceiver.class.isAssignableFrom(type)) {
            ((android.content.BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
        } else if (com.google.firebase.messaging.FirebaseMessagingService.class.isAssignableFrom(type)) {
            intent.setAction("com.google.android.c2dm.intent.RECEIVE");
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(
                    type.asSubclass(android.app.Service.class), intent).create().get()).handleIntent(intent);
        } else if (android.app.Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
        } else {
            return false;
        }
        out.println("-> delivered to " + type.getSimpleName());
        return true;
    }

    /** The saved network last joined (wifiJoin). */
    private Pair<Integer, Boolean> joined;

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> screen : stack) {
            // An intent that clears the task to the top of a screen it holds closes the screens above it;
            // a single-top one then reaches that screen as a new intent.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && screen.get().getClass() == type) {
                while (stack.peek() != screen) {
                    close(stack.pop());
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    uncover(() -> screen.newIntent(intent));
                    settle();
                    return;
                }
                close(stack.pop());
                break;
            }
        }
        cover();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        wifiScanned();
        settle();
    }

    /** The phone's WiFi surroundings: one open network, "infinitum movil", whose scan ends as a screen opens. */
    private void wifiScanned() {
        ScanResult open = new ScanResult();
        open.SSID = "infinitum movil";
        open.capabilities = "[ESS]";
        shadowOf(wifi()).setScanResults(java.util.Collections.singletonList(open));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** A saved network that the app enables is joined: the phone tells the app it is connected to it. */
    private void wifiJoin() {
        Pair<Integer, Boolean> enabled = shadowOf(wifi()).getLastEnabledNetwork();
        if (enabled == null || enabled.equals(joined)) {
            return;
        }
        joined = enabled;
        for (WifiConfiguration saved : wifi().getConfiguredNetworks()) {
            if (saved.networkId == enabled.first) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(saved.SSID.replace("\"", ""));
                shadowOf(wifi()).setConnectionInfo(info);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
                        .putExtra(WifiManager.EXTRA_WIFI_INFO, info));
            }
        }
    }

    /**
     * Runs the main looper, its clock moving on and a frame drawn each time so that animations (a
     * drawer sliding open) end, and gives background work (network) time to answer.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            wifiJoin();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (ActivityController<? extends Activity> screen : stack) {
                draw(screen.get().getWindow().getDecorView());
            }
            if (!stack.isEmpty() && root() != current().getWindow().getDecorView()) {
                draw(root());
            }
            ShadowActivity.IntentForResult request = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivityForResult();
            Intent next = request == null ? null : request.intent;
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                allow(request);
            } else if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                picking = request;
                cover();
            } else if (next != null && next.getComponent() != null) {
                open(next);
                if (request.requestCode >= 0) {
                    requests.put(current(), request);
                }
            } else if (next != null) {
                out.println("-> outside the app: " + next.getAction() + (next.getDataString() != null ? " " + next.getDataString() : ""));
            }
            Thread.sleep(50);
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            Activity done = close(stack.pop());
            // The screen under it comes back; a screen started for a result hands it over first.
            ShadowActivity.IntentForResult request = requests.remove(done);
            if (!stack.isEmpty() && uncover(() -> {
                if (request != null) {
                    shadowOf(current()).callOnActivityResult(request.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            })) {
                settle();
            }
        }
    }

    /** The top screen is covered (by another screen or the file picker): paused and stopped, as on a phone. */
    private void cover() {
        if (!stack.isEmpty() && covered.add(stack.peek())) {
            stack.peek().pause().stop();
        }
    }

    /**
     * The top screen shows again (unless it is closing too): it restarts, gets what is handed back
     * to it, then resumes. False when it was not covered.
     */
    private boolean uncover(Runnable handBack) {
        boolean back = !current().isFinishing() && covered.remove(stack.peek());
        if (back) {
            stack.peek().restart();
        }
        handBack.run();
        if (back) {
            stack.peek().resume();
        }
        return back;
    }

    /** Destroys a closing screen (a covered one is already paused and stopped). */
    private Activity close(ActivityController<? extends Activity> screen) {
        return (covered.remove(screen) ? screen : screen.pause().stop()).destroy().get();
    }

    /** The system's permission prompt, answered "Allow" as the person using the phone does. */
    private void allow(ShadowActivity.IntentForResult request) {
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        out.println("[permission prompt] " + String.join(", ", names) + ": allowed");
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(current()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** The window that takes input: a dialog that is showing, else the current activity. */
    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /**
     * The topmost dialog showing over the current activity (one shown after another covers it until
     * it closes); a covered screen's dialog stays under the screen above it.
     */
    private Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == current())) {
                return dialog;
            }
        }
        return null;
    }

    private void tap(String target) throws Exception {
        if (target.equals("fingerprint") && ShadowBiometricPrompt.getCurrentPrompt() != null) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            return;
        }
        View view = find(root(), target);
        for (View list : lists(root(), new java.util.ArrayList<>())) {
            while (view == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
                settle();
                view = find(root(), target);
            }
        }
        if (view == null && chooseDropDownLine(root(), target)) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("no visible view with id or text \"" + target + "\"");
        }
        if (view instanceof android.widget.AutoCompleteTextView) {
            // A drop-down field opens its list, as a touch on an exposed drop-down menu does.
            ((android.widget.AutoCompleteTextView) view).showDropDown();
            return;
        }
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            // A row of a list (a dialog's choices, a spinner's lines) is chosen through its list.
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        if (clickable(view) != null) {
            view = clickable(view);
        }
        if (!view.isEnabled()) {
            throw new IllegalArgumentException("\"" + target + "\" is disabled");
        }
        if (!view.performClick()) {
            view.callOnClick();
        }
    }

    /** Chooses the line with that text in the open list of a drop-down field; false when none shows it. */
    private static boolean chooseDropDownLine(View view, String target) {
        if (view instanceof android.widget.AutoCompleteTextView && ((android.widget.AutoCompleteTextView) view).isPopupShowing()) {
            android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) view;
            for (int i = 0; i < field.getAdapter().getCount(); i++) {
                if (target.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                    // What the field does when its list's line is touched: the line's text, then its listener.
                    android.widget.ListView lines = new android.widget.ListView(field.getContext());
                    lines.setAdapter(field.getAdapter());
                    field.setText(String.valueOf(field.getAdapter().getItem(i)), false);
                    field.dismissDropDown();
                    if (field.getOnItemClickListener() != null) {
                        field.getOnItemClickListener().onItemClick(lines, null, i, field.getAdapter().getItemId(i));
                    }
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (chooseDropDownLine(((ViewGroup) view).getChildAt(i), target)) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the list or scroll view with that id by most of its height, or a pager by a page. */
    private void scroll(String id, boolean up) {
        View view = find(root(), id);
        if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + (up ? -1 : 1));
        } else if (view instanceof ViewPager2) {
            ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + (up ? -1 : 1));
        } else if (view instanceof ViewGroup) {
            view.scrollBy(0, (up ? -1 : 1) * view.getHeight() * 3 / 4);
        } else {
            throw new IllegalArgumentException("no visible list or pager with id \"" + id + "\"");
        }
    }

    /** The shown views that scroll vertically (lists, scroll views). */
    private static java.util.List<View> lists(View view, java.util.List<View> found) {
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                found.add(view);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Types into the field with that id name, or into the k-th shown field for "#k". */
    private void type(String id, String text) {
        View view = id.matches("#\\d+") ? field(root(), Integer.parseInt(id.substring(1)), new int[1]) : find(root(), id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no visible field with id \"" + id + "\"");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    private void back() {
        Dialog dialog = dialog();
        if (picking != null) {
            answerPicker(Activity.RESULT_CANCELED, null);
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
    }

    /**
     * The system's file picker hands the app the file at [path] of this machine, as a document of
     * the picker's provider (its name, its type by the extension, its bytes).
     */
    private void pick(String path) throws Exception {
        java.io.File file = new java.io.File(path);
        if (picking == null || !file.isFile()) {
            throw new IllegalArgumentException(picking == null ? "no file picker is showing" : "no file " + path);
        }
        Robolectric.setupContentProvider(Files.class, "host.files");
        android.net.Uri uri = android.net.Uri.parse("content://host.files/" + android.net.Uri.encode(file.getName()));
        shadowOf(current().getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(file));
        answerPicker(Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The picker closes: the screen under it comes back with the picker's answer. */
    private void answerPicker(int resultCode, Intent data) {
        Intent asked = picking.intent;
        picking = null;
        uncover(() -> shadowOf(current()).receiveResult(asked, resultCode, data));
    }

    /** The file picker's documents: a file's name and its type by the extension. */
    public static class Files extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) {
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME});
            row.addRow(new Object[] {uri.getLastPathSegment()});
            return row;
        }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Draws the window as a frame on a phone, which also moves what scrolls or slides. */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void shot(String file) throws Exception {
        Bitmap bitmap = draw(root());
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("saved " + file);
    }

    /**
     * A shown view whose id name, text or (for a clickable view) content description is the target:
     * of several, the first that is clickable or lies in a clickable row.
     */
    private View find(View view, String target) {
        if (target.matches(".+#\\d+")) {
            // "row#k": the k-th view inside the one with that id (a star of a rating row).
            View row = find(view, target.substring(0, target.lastIndexOf('#')));
            int k = Integer.parseInt(target.substring(target.lastIndexOf('#') + 1));
            return row instanceof ViewGroup && k >= 1 && k <= ((ViewGroup) row).getChildCount() ? ((ViewGroup) row).getChildAt(k - 1) : null;
        }
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(view, target, found);
        for (View match : found) {
            if (clickable(match) != null) {
                return match;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private void collect(View view, String target, java.util.List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (target.equals(idName(view)) || (view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim()))
                || (view.isClickable() && target.equalsIgnoreCase(description(view)))
                || ("navigation".equalsIgnoreCase(target) && toolbarNavigation(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), target, found);
            }
        }
    }

    /** The view itself if clickable, else its nearest clickable ancestor, else null. */
    private static View clickable(View view) {
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * The content description; a toolbar's navigation button without one is "navigation" (and
     * `tap navigation` finds it whatever its description).
     */
    private static String description(View view) {
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            return view.getContentDescription().toString().trim();
        }
        return toolbarNavigation(view) ? "navigation" : "";
    }

    private static boolean toolbarNavigation(View view) {
        return view instanceof ImageButton && view.getParent() instanceof Toolbar && ((Toolbar) view.getParent()).getNavigationIcon() != null
                && ((ImageButton) view).getDrawable() == ((Toolbar) view.getParent()).getNavigationIcon();
    }

    /** The k-th (from 1) shown field under the view; count holds how many came before it. */
    private static View field(View view, int k, int[] count) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText && ++count[0] == k) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = field(((ViewGroup) view).getChildAt(i), k, count);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where the field stands among the shown fields, from 1, as "type #k" names it. */
    private int fieldNumber(View target) {
        for (int k = 1; ; k++) {
            View found = field(root(), k, new int[1]);
            if (found == null || found == target) {
                return found == null ? 0 : k;
            }
        }
    }

    /** The id's resource name; none for no id or an id made at run time (not a resource's). */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            out.println("== the app has closed");
            return;
        }
        boolean inDialog = dialog() != null;
        out.println("== " + current().getClass().getName() + (inDialog ? " (dialog)" : ""));
        describe(root(), "  ");
        if (picking != null) {
            out.println("  [file picker] " + picking.intent.getType() + " (pick <file>, back)");
        }
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            out.println("  [biometric prompt] " + ShadowBiometricPrompt.getCurrentPrompt().getTitle() + " (tap fingerprint)");
        }
        out.print("> ");
        out.flush();
    }

    private void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.println(indent + "[field " + (id != null ? id : "#" + fieldNumber(field)) + "] \"" + field.getText() + "\"" + (field.getHint() != null ? " (" + field.getHint() + ")" : ""));
        } else if (view instanceof CompoundButton) {
            out.println(indent + "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((CompoundButton) view).getText() + (id != null ? " #" + id : ""));
        } else if (view instanceof Button || (view.isClickable() && view instanceof TextView)) {
            out.println(indent + "[button " + (id != null ? id : "") + "] " + ((TextView) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(indent + ((TextView) view).getText() + (id != null ? "  #" + id : ""));
        } else if (view.isClickable() && id != null && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            out.println(indent + "[button " + id + "]");
        } else if (view.isClickable() && id != null) {
            out.println(indent + "[button " + id + "] containing:");
        } else if (id != null && view instanceof ViewGroup && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
            out.println(indent + "[list " + id + "]" + (view.canScrollVertically(1) ? " more below" : "") + (view.canScrollVertically(-1) ? " more above" : ""));
        } else if (view.isClickable() && !description(view).isEmpty()) {
            out.println(indent + "[button] " + description(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent);
            }
        }
    }
}
