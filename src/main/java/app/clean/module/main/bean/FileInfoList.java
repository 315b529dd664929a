package app.clean.module.main.bean;

public class FileInfoList {
}
