package com.vallenia.bean;

import java.io.File;

/**
 * A file found by a scan, with whether it needs a password.
 */
public class FilePwdBean {
    private File file;
    private boolean pwd;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isPwd() {
        return pwd;
    }
}
