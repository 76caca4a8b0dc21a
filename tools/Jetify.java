/*
 * Walks every entry of the jar named by the first argument and writes it to a sibling temp jar
 * with its path passed through map. Class-file bytes also go through rewriteClass, which changes
 * only UTF-8 constants in the constant pool. The temp jar then replaces the original.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Rewrites a library jar built on the old support library to the androidx classes the build has
 * (what the Jetifier does): every class name in the constant pools and every entry path under the
 * mapped packages. Usage: java Jetify.java classes.jar (rewritten in place).
 */
public class Jetify {
    /**
     * Each pair is applied in order, in slash form and in dot form, so
     * "android/support/v4/util/ArrayMap" becomes "androidx/collection/ArrayMap".
     */
    static final String[][] MAP = {
        {"android/support/v4/view/", "androidx/viewpager/widget/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    static String map(String s) {
        for (String[] m : MAP) {
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }

    static byte[] rewriteClass(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(buf);
        // Magic number, then minor and major version, copied unchanged.
        w.writeInt(r.readInt());
        w.writeInt(r.readInt());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        // Pool slots run from 1 to count-1; long and double take two slots, hence the extra i++.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                // Strings may change length, which is safe because later parts of the class refer
                // to pool entries by index, not by byte offset.
                case 1: w.writeUTF(map(r.readUTF())); break;
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                default: w.writeShort(r.readUnsignedShort()); // 7, 8, 16, 19, 20
            }
        }
        // Everything after the pool is copied byte for byte.
        r.transferTo(w);
        w.flush();
        return buf.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    data = rewriteClass(data);
                }
                out.putNextEntry(new ZipEntry(map(e.getName())));
                out.write(data);
                out.closeEntry();
            }
        }
        // The original is overwritten only after every entry was written.
        Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
    }
}
