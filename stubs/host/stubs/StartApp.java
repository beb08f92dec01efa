package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennevik.finalweather.MainActivity;
import com.zennevik.finalweather.R;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, playing the device's part (Robolectric is the app's host here; this is not a test):
 * it runs the weather stand-in on http.proxyPort, launches MainActivity as Android would (create,
 * start, resume) and prints what the screen shows. The words of the start.args property play the
 * user: the first is a city typed on the register screen before Done, each after it a button of
 * the main screen to press (Weather, Wardrobe, Settings).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        WeatherServer server = new WeatherServer(Integer.getInteger("http.proxyPort"));
        Result result = new JUnitCore().run(StartApp.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] words = System.getProperty("start.args", "").trim().split("\\s+");
        Activity activity = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        print(activity);
        if (words[0].isEmpty()) {
            return;
        }
        ((EditText) activity.findViewById(R.id.etCityRegister)).setText(words[0]);
        activity.findViewById(R.id.btDone).performClick();
        activity = follow(activity);
        waitForDownloads();
        print(activity);
        for (int i = 1; i < words.length; i++) {
            press(activity, words[i]);
            waitForDownloads();
            print(activity);
        }
    }

    /** The activity that this one started, launched as Android would, or this one if none. */
    public static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return activity;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return follow(Robolectric.buildActivity(type, next).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the AsyncTasks started so far, then delivers their results on the main thread. */
    public static void waitForDownloads() throws Exception {
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity activity, String label) {
        for (int id : new int[] {R.id.btWeather, R.id.btWardrobe, R.id.btSettings}) {
            TextView button = (TextView) activity.findViewById(id);
            if (button.getText().toString().equalsIgnoreCase(label)) {
                System.out.println("> press " + button.getText());
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText());
        } else if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getText() + "] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("<" + view.getResources().getResourceEntryName(image) + ">");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
