package app.clean.module.main.bean;

import java.io.File;
import java.util.ArrayList;

/**
 * The files a listing of FileUtils found.
 */
public class FileInfoList extends ArrayList<File> {
}
