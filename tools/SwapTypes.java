// Swaps the resource type ids 1 and 2 of package 0x7f in an aapt 1 package (resources.arsc and
// every compiled XML in it) and in the R.java files that aapt wrote. aapt 1 insists on attr as
// type 1, and the app's R.java has anim there.
// Use: java tools/SwapTypes.java target/resources.ap_ <folder of generated R.java files>
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Rewrites the package in place, then the R.java sources, so that type ids 1 and 2 of package 0x7f
 * trade places in the table, the binary XML and R.java alike.
 */
public class SwapTypes {
    public static void main(String[] args) throws IOException {
        // The copy goes to a sibling .tmp file and replaces the original only after both streams
        // close.
        Path apk = Path.of(args[0]), swapped = Path.of(args[0] + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(swapped))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The buffer wraps data itself, so edits made by table and xml land in the bytes
                // written below; the format is little-endian.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    table(buffer);
                } else if (entry.getName().endsWith(".xml") && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
            }
        }
        Files.move(swapped, apk, StandardCopyOption.REPLACE_EXISTING);
        // Matches literal ids with lowercase hex only, e.g. 0x7f01002a becomes 0x7f02002a.
        Pattern id = Pattern.compile("0x7f0([12])([0-9a-f]{4})");
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
            sources = files.filter(p -> p.toString().endsWith(".java")).toList();
        }
        for (Path source : sources) {
            Files.writeString(source, id.matcher(Files.readString(source))
                    .replaceAll(m -> "0x7f0" + (3 - Integer.parseInt(m.group(1))) + m.group(2)));
        }
    }

    /**
     * Xor with 0x30000 flips type byte 1 to 2 and back: 0x7f010005 gives 0x7f020005, while ids of
     * other types or packages come back unchanged.
     */
    static int swap(int id) {
        int type = id >>> 16;
        return type == 0x7f01 || type == 0x7f02 ? id ^ 0x30000 : id;
    }

    /** A Res_value: references and attribute references carry a resource id. */
    static void value(ByteBuffer b, int at) {
        int type = b.get(at + 3);
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) {
            b.putInt(at + 4, swap(b.getInt(at + 4)));
        }
    }

    static int u16(ByteBuffer b, int at) {
        return b.getShort(at) & 0xffff;
    }

    static void table(ByteBuffer b) {
        // Walks top-level chunks from the end of the table header, stepping by each chunk's size;
        // only the package chunk with id 0x7f is edited.
        for (int chunk = u16(b, 2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            if (u16(b, chunk) == 0x0200 && b.getInt(chunk + 8) == 0x7f) {
                tablePackage(b, chunk);
            }
        }
    }

    static void tablePackage(ByteBuffer b, int start) {
        // The type names: name index = type id - 1.
        int typeStrings = start + b.getInt(start + 268);
        // Swapping the first two string offsets exchanges the names at indices 0 and 1, so each
        // name follows its new type id.
        int offsets = typeStrings + u16(b, typeStrings + 2);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 4));
        b.putInt(offsets + 4, first);
        // Both chunk kinds carry the type id at offset 8, but only 0x0201 chunks hold entries.
        for (int chunk = start + u16(b, start + 2); chunk < start + b.getInt(start + 4);
             chunk += b.getInt(chunk + 4)) {
            int kind = u16(b, chunk);
            if (kind != 0x0201 && kind != 0x0202) {
                continue;
            }
            int typeId = b.get(chunk + 8);
            if (typeId == 1 || typeId == 2) {
                b.put(chunk + 8, (byte) (3 - typeId));
            }
            if (kind == 0x0201) {
                entries(b, chunk);
            }
        }
    }

    static void entries(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + u16(b, chunk + 2);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            // An offset of -1 marks an entry with no value in this configuration.
            if (offset == -1) {
                continue;
            }
            int entry = entries + offset, size = u16(b, entry);
            // Without flag 0x0001 a single Res_value follows the entry header; otherwise the
            // parent id at offset 8 and each 12-byte map item, a name id then a Res_value, may
            // hold ids.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                value(b, entry + size);
                continue;
            }
            b.putInt(entry + 8, swap(b.getInt(entry + 8)));
            for (int map = entry + size, n = b.getInt(entry + 12); n > 0; n--, map += 12) {
                b.putInt(map, swap(b.getInt(map)));
                value(b, map + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        for (int chunk = u16(b, 2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            int kind = u16(b, chunk), header = u16(b, chunk + 2);
            // This chunk is an array of attribute ids right after its header.
            if (kind == 0x0180) {
                for (int at = chunk + header; at < chunk + b.getInt(chunk + 4); at += 4) {
                    b.putInt(at, swap(b.getInt(at)));
                }
            } else if (kind == 0x0102) {
                // Each attribute's typed value starts 12 bytes in; attribute count and size come
                // from the element header.
                int element = chunk + header, attributes = element + u16(b, element + 8);
                for (int i = 0; i < u16(b, element + 12); i++) {
                    value(b, attributes + i * u16(b, element + 10) + 12);
                }
            }
        }
    }
}
