package app.file;

import java.io.File;

public class FileFetcher extends P.a_2<File> {

    public FileFetcher(File file) {
        super(file);
    }
}
