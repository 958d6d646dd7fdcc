/*
 * A Robolectric test that runs the app's launcher activity against a local replacement server and
 * records what appears. It starts the server and sets system properties with the app's base and
 * update addresses pointing at it. It then resolves the launcher activity from the manifest and
 * drives it through setup and the pending main-looper tasks. Last, it prints the visible view tree
 * of every window and draws all windows into one PNG. Windows are found by reading
 * WindowManagerGlobal's private view list, so dialogs shown over the activity are included. The
 * server is stopped in finally whatever fails.
 */
package com.dramenex.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramenex.agent.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host's part. Starts the replacement server, points the app's addresses at it,
 * launches the manifest's MAIN/LAUNCHER activity, runs its looper, prints what the screen shows and
 * saves a screenshot under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        ReplacementServer server = new ReplacementServer().start(0);
        // Set before the activity is built, so they are in place during launch; the update address
        // is the base URL followed by a fixed path.
        System.setProperty("agent.base.url", server.url());
        System.setProperty("agent.update.url", server.url() + "index/Index/clientVersion");
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            // Takes the first match; an app with no MAIN/LAUNCHER activity makes get(0) throw
            // IndexOutOfBoundsException.
            Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                    .asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
            // Runs tasks posted to the main looper during startup, such as a dialog shown from a
            // posted runnable, before anything is printed.
            ShadowLooper.idleMainLooper();
            for (View root : rootViews(activity)) {
                print(root, 0);
            }
            File dir = new File("target/screenshots");
            // The result of mkdirs is ignored; an existing directory is fine, and a later write
            // fails if the directory could not be made.
            dir.mkdirs();
            File png = new File(dir, launcher.getSimpleName() + ".png");
            screenshot(activity, png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The activity's window first, then the windows over it (dialogs). */
    private static List<View> rootViews(Activity activity) throws Exception {
        // WindowManagerGlobal is a hidden framework class reached by reflection. Its mViews field
        // lists the root view of each window added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<View> list = new ArrayList<>((List<View>) views.get(global));
        View decor = activity.getWindow().getDecorView();
        list.remove(decor);
        // The decor goes first so it is printed and drawn first, under any dialogs.
        list.add(0, decor);
        return list;
    }

    private static void print(View view, int depth) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Only non-empty text is shown. For example, a title TextView at depth 2 prints four
        // spaces, then TextView #atb_title "Home".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /** Draws the activity's window and the dialogs over it into one picture. */
    private static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The picture takes the decor's size, and dialog windows are placed inside it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : rootViews(activity)) {
            // save and restore undo each dialog's translation before the next window is drawn.
            canvas.save();
            if (root != decor) {
                // A dialog window: dimmed behind and placed by its gravity, as the window manager would.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim is painted over everything drawn so far; for example dimAmount 0.6
                    // gives alpha (int) (255 × 0.6) = 153.
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                Rect frame = new Rect();
                // Places a box of the root's size in the bitmap bounds by the window's gravity and
                // x, y offsets. For example, a CENTER 288x200 px dialog in a 720x1280 px picture
                // lands at left 216, top 540.
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, frame);
                canvas.translate(frame.left, frame.top);
            }
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
