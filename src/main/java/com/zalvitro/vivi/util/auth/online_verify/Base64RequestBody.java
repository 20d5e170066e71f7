package com.zalvitro.vivi.util.auth.online_verify;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reading the captured face image for the verification request.
 */
public class Base64RequestBody {

    public static byte[] readFile(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
