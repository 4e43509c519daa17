/*
 * Rewrites, in place, every .class file under the directory given as the first argument, replacing
 * support-library type names with their new names. Each file is skipped cheaply unless its bytes
 * contain android/support/. Otherwise it goes through ASM's ClassRemapper, whose Remapper looks
 * the name up in MAP by prefix, and is written back over itself. Names under android/support/ that
 * no prefix covers are kept, gathered in UNMAPPED and printed once at the end.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Maps the old support library's names in the libraries' bytecode (ARouter, SmartRefreshLayout) to
 * AndroidX, as Android's jetifier does. A rewritten class no longer names android/support, so a
 * second run leaves it alone. The compile-only stand-in classes under android/support stay as they are.
 */
public class Jetify {
    /**
     * Prefixes are tried in insertion order and the first match wins. A longer prefix must
     * therefore come before any shorter one it starts with, as Fragment before
     * android/support/v4/app/ and ViewPager before android/support/v4/view/.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        String[][] pairs = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
            {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
            {"android/support/v7/widget/StaggeredGridLayoutManager", "androidx/recyclerview/widget/StaggeredGridLayoutManager"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/", "androidx/core/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
            {"android/support/v4/util/", "androidx/core/util/"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        };
        for (String[] pair : pairs) {
            MAP.put(pair[0], pair[1]);
        }
    }
    static final TreeSet<String> UNMAPPED = new TreeSet<>();

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/")) {
                    return name;
                }
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    // A prefix also catches longer names: android/support/v4/app/FragmentActivity
                    // becomes androidx/fragment/app/FragmentActivity, and RecyclerView$Adapter
                    // keeps its $Adapter suffix.
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // The name is kept unchanged; the TreeSet drops repeats and keeps the list sorted
                // for the final message.
                UNMAPPED.add(name);
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(root)) {
            // Casting the iterator to Iterable allows a plain for loop, so an IOException from
            // reading or writing can propagate, which a forEach lambda would not allow.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                if (root.relativize(file).toString().startsWith("android/support/")) {
                    continue;
                }
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so this searches the raw file bytes
                // without parsing the class.
                if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                // Flags 0 recompute no frames or max stack; renaming changes no sizes, and the
                // reader passes the existing frames through the remapper.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
        if (!UNMAPPED.isEmpty()) {
            System.out.println("Jetify: left unmapped " + UNMAPPED);
        }
    }
}
