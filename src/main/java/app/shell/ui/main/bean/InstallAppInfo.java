/*
 * Carries a package name, an app name and an icon Drawable, each set once by the constructor and
 * final after that.
 */
package app.shell.ui.main.bean;

import android.graphics.drawable.Drawable;

public class InstallAppInfo {
    public final String packageName;
    public final String appName;
    public final Drawable icon;

    public InstallAppInfo(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }
}
