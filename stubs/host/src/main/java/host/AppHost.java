/*
 * The host's part of a phone, for a person at a terminal (tools/start.sh runs it): it starts the
 * backend stand-in, opens the app under Robolectric from the manifest's launcher activity (or the
 * activity named by -Dapp.activity), and after each step prints the screen: the activity, the
 * visible texts, and the buttons and fields with their ids. It reads commands from standard input:
 *   tap <id or text>   type <id> <text>   back   shot <file.png>   quit
 * Activities the app starts are opened in turn; dialogs that it shows take the input until closed.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = new PrintStream(new FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer(Store.seed()).start(0);
        System.setProperty("telmex.backend", backend.url());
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
                    } else if (words[0].equals("shot") && words.length > 1) {
                        shot(words[1]);
                    } else if (!words[0].isEmpty()) {
                        out.println("? commands: tap <id or text> | type <id> <text> | back | shot <file.png> | quit");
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

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs the main looper until the app is idle, giving background work (network) time to answer. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            Thread.sleep(50);
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** The window that takes input: a dialog that is showing, else the current activity. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    private void tap(String target) {
        View view = find(root(), target);
        if (view == null) {
            throw new IllegalArgumentException("no visible view with id or text \"" + target + "\"");
        }
        if (!view.performClick()) {
            view.callOnClick();
        }
    }

    private void type(String id, String text) {
        View view = find(root(), id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no visible field with id \"" + id + "\"");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            current().onBackPressed();
        }
    }

    private void shot(String file) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("saved " + file);
    }

    /** A shown view whose id name or text is the target. */
    private View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (target.equals(idName(view)) || (view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing();
        out.println("== " + current().getClass().getName() + (inDialog ? " (dialog)" : ""));
        describe(root(), "  ");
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
            out.println(indent + "[field " + id + "] \"" + field.getText() + "\"" + (field.getHint() != null ? " (" + field.getHint() + ")" : ""));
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
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent);
            }
        }
    }
}
