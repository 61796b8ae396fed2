/*
 * Inflates the SDK login layout in a Robolectric application context and fills its title, input
 * fields, button and links from string resources. It then prints each view's resource entry name,
 * class and visible text. The title label is found in two steps because it lives inside the top
 * bar view.
 */
package com.belrotec.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game's login screen built from the SDK's resources: run with mvn -q test -Dtest=LoginViewExample. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewExample {
    @Test
    public void showLoginView() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent means the layout is inflated on its own, with no container supplying
        // layout parameters.
        View login = LayoutInflater.from(context).inflate(R.layout.igw_view_login, null);
        // The name label is searched for only within the igw_top_view_login subtree, not across
        // the whole login view.
        TextView title = login.findViewById(R.id.igw_top_view_login).findViewById(R.id.igw_top_name);
        TextView account = login.findViewById(R.id.igw_login_account);
        TextView pass = login.findViewById(R.id.igw_login_pass);
        TextView button = login.findViewById(R.id.igw_login_login);
        TextView findPass = login.findViewById(R.id.igw_login_findpass);
        TextView register = login.findViewById(R.id.igw_login_regist);
        title.setText(R.string.igw_t_login);
        account.setHint(R.string.igw_t_user_hint);
        pass.setHint(R.string.igw_t_pass_hint);
        button.setText(R.string.igw_t_login);
        findPass.setText(R.string.igw_t_forget);
        register.setText(R.string.igw_t_toregister);
        for (TextView view : new TextView[] {title, account, pass, button, findPass, register}) {
            // The input fields carry only hints, so their text is empty and the hint is printed
            // instead; the account field, for example, shows igw_t_user_hint.
            CharSequence shown = view.getText().length() > 0 ? view.getText() : view.getHint();
            // The view id is turned back into its entry name, so a line reads like
            // "igw_login_account", then the class name, then the text.
            System.out.println(context.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName() + " " + shown);
        }
    }
}
