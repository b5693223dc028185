package app.file;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import org.junit.Test;

public class FileLoaderFactoryTest {
    @Test
    public void fileDecoderHandsBackTheFile() {
        File file = new File("photo.jpg");
        FileLoaderFactory decoder = new FileLoaderFactory();
        assertTrue(decoder.handles(file, new Options()));
        Resource<File> resource = decoder.decode(file, 10, 10, new Options());
        assertSame(file, resource.get());
        assertSame(File.class, resource.getResourceClass());
    }
}
