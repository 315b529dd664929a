package app.shell.ui.main.bean;

public class InstallAppInfo {
}
