package probe;

import static com.go2.a3e3e.TestHelper.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.TestHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeScreensTest {
    @After
    public void tearDown() { TestHelper.freshApp(); }

    @Test
    public void probe() throws Exception {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
        String[] acts = System.getProperty("probe.acts", "").split(",");
        for (String a : acts) {
            if (a.isEmpty()) continue;
            System.out.println("=== " + a);
            try {
                Intent intent;
                if (a.contains("Fragment")) {
                    intent = new Intent(RuntimeEnvironment.getApplication(), com.go2.a3e3e.ui.activity.b1.CommonActivity1B.class);
                    intent.putExtra("key_fragment_class", a);
                    intent.putExtra("type", "doorplate");
                } else {
                    intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(a));
                }
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity act = Robolectric.buildActivity(cls, intent).setup().get();
                try { await(() -> false); } catch (AssertionError e) { }
                dump(act.getWindow().getDecorView(), "");
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
