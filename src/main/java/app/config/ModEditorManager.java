package app.config;

import android.content.Context;

import com.lanrivex.ff.tools.single.data.FileConfig;
import com.lanrivex.ff.tools.single.data.SkinItem;

import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The single-mod editor. Each mapping swaps an original asset name for a replacement inside the
 * game files that SkinInstaller unpacked under the app's external "download" folder. Names are
 * written as Windows-1252 bytes. A longer name takes room from the zero run after the old one,
 * or the file grows (AppUtils.rebuildWithPadding); the header fields ahead of the names that hold
 * the file length are then moved by the size change.
 */
public final class ModEditorManager {
    private static ModEditorManager instance;

    /** Header fields must hold the file length exactly. */
    private static final int LENGTH_TOLERANCE = 0;

    private final File root;

    /**
     * The files of the current game (file_config or max_file_config): character skins edit
     * clothe_name, weapons and the other items res_name, bundles hd_res_name. Without a config, or
     * for a name the config lacks, every unpacked file is edited.
     */
    public FileConfig fileConfig;

    private ModEditorManager(Context context) {
        this.root = context.getExternalFilesDir("download");
    }

    public static synchronized ModEditorManager getInstance(Context context) {
        if (instance == null) {
            instance = new ModEditorManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Character skin: keys from SkinItem.toKey, swapped part by part in the clothes file. */
    public void addItemMain(String original, String replacement) {
        addKeyParts(fileConfig == null ? null : fileConfig.getClotheName(), original, replacement);
    }

    /** Weapon skin: keys from SkinItem.toKey, swapped part by part in the resource file. */
    public void addItemWeapon(String original, String replacement) {
        addKeyParts(fileConfig == null ? null : fileConfig.getResName(), original, replacement);
    }

    /** The HD bundle copy of a weapon skin: keys from SkinItem.toKey, in the HD resource file. */
    public void addItemBundle(String original, String replacement) {
        addKeyParts(fileConfig == null ? null : fileConfig.getHdResName(), original, replacement);
    }

    /** Preview names; a missing name on either side leaves the files as they are. */
    public void addItemPreviews(String original, String replacement) {
        if (original != null && replacement != null) {
            addItem(original, replacement);
        }
    }

    /** One asset name for another in the resource file. */
    public void addItem(String original, String replacement) {
        rewriteFiles(fileConfig == null ? null : fileConfig.getResName(), original, replacement);
    }

    private void addKeyParts(String fileName, String original, String replacement) {
        String separator = Pattern.quote(SkinItem.KEY_SEPARATOR);
        String[] originals = original.split(separator, -1);
        String[] replacements = replacement.split(separator, -1);
        // Parts pair up by position; a part empty on either side has nothing to swap.
        for (int i = 0; i < Math.min(originals.length, replacements.length); i++) {
            if (!originals[i].isEmpty() && !replacements[i].isEmpty()) {
                rewriteFiles(fileName, originals[i], replacements[i]);
            }
        }
    }

    private void rewriteFiles(String fileName, String original, String replacement) {
        if (root == null || original.isEmpty() || original.equals(replacement)) {
            return;
        }
        List<File> files = new ArrayList<>();
        collectFiles(root, files);
        for (File file : files) {
            if (fileName != null && !file.getName().contains(fileName)) {
                continue;
            }
            try {
                byte[] data = readBytes(file);
                byte[] rewritten = swapName(data, original, replacement);
                if (rewritten != data) {
                    writeBytes(file, rewritten);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns data itself when the original name does not occur, else the rewritten copy. A
     * shorter replacement is ended with zero bytes in the old name's room, so the layout stays.
     */
    public static byte[] swapName(byte[] data, String original, String replacement) {
        byte[] pattern = AppUtils.getWindows1252Bytes(original);
        byte[] name = AppUtils.getWindows1252Bytes(replacement);
        int first = AppUtils.indexOfPattern(data, pattern, 0);
        if (first < 0) {
            return data;
        }
        if (name.length <= pattern.length) {
            byte[] out = data.clone();
            name = Arrays.copyOf(name, pattern.length);
            for (int at = first; at >= 0; at = AppUtils.indexOfPattern(out, pattern, at + name.length)) {
                System.arraycopy(name, 0, out, at, name.length);
            }
            return out;
        }
        // Length fields are looked up before the rebuild; only those ahead of the first name keep
        // their offsets afterwards.
        List<ChunkRecord> lengthFields = new ArrayList<>();
        for (ChunkRecord record : AppUtils.findPatternMatches(data, AppUtils.intToBytes(data.length), LENGTH_TOLERANCE)) {
            if (record.offset < first) {
                lengthFields.add(record);
            }
        }
        EncodedParts parts = AppUtils.rebuildWithPadding(data, pattern, name, name.length - pattern.length);
        return AppUtils.writeAllOffsets(parts.data, lengthFields, parts.data.length - data.length);
    }

    private static void collectFiles(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else if (child.isFile()) {
                files.add(child);
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            AppUtils.copyStream(input, output);
            return output.toByteArray();
        }
    }

    private static void writeBytes(File file, byte[] data) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(data);
        }
    }
}
