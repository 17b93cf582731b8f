/*
 * Implements t9.e_2 with a c method that reads a Boolean from the result's i(). When it is true,
 * the method passes Boolean.TRUE to c on the p member of an object reached through yb.c_2.a();
 * false does nothing. A static concat helper joins two strings.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

public final class ResultListener implements t9.e_2 {
    public static String concat(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public void c(t9.j result) {
        int i = MainActivity.NO_FLAGS;
        lk.k_2.e(result, "result");
        boolean booleanValue = ((Boolean) result.i()).booleanValue();
        if (booleanValue) {
            cc.w_2 controller = yb.c_2.a().a.g;
            controller.p.c(Boolean.TRUE);
            t9.k0_2 task = controller.q_3.a;
        }
    }
}
