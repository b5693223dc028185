/*
 * FileDecoder accepts a File, and its decode result wraps that same File whatever size is
 * requested.
 */
package app.file;

import static org.junit.Assert.*;
import com.bumptech.glide.load.Options;
import java.io.File;
import org.junit.Test;

public class FileDecoderTest {
    @Test
    public void fileDecoderHandsBackTheFile() {
        File file = new File("photo.jpg");
        assertTrue(new FileDecoder().handles(file, new Options()));
        assertSame(file, new FileDecoder().decode(file, 10, 10, new Options()).get());
    }
}
