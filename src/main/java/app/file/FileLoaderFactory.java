package app.file;

import F.g_2;
import F.h_2;

import I.E_2;

import androidx.annotation.NonNull;

import java.io.File;

public class FileLoaderFactory implements h_2<File, File> {

    @Override
    public E_2<File> a(@NonNull File model, int width, int height, @NonNull g_2 options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean a(@NonNull File model, @NonNull g_2 options) {
        return true;
    }
}
