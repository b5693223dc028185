package app.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileFetcher extends SimpleResource<File> {

    public FileFetcher(File file) {
        super(file);
    }
}
