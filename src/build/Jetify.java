/* Build step, run by the pom on the unpacked AAR classes: SmartRefreshLayout (com.scwang.smart) is
   published compiled against the old support library and relies on Gradle's Jetifier; this points its
   references at the androidx classes the app uses, as Jetifier would.
   usage: java -cp <asm, asm-commons> Jetify.java <classes dir> */

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {

    /**
     * Support-library class names in internal slash form, each mapped to its androidx or Material
     * Components replacement. Keys are outer classes only, because map strips any $-suffix before
     * the lookup.
     */
    private static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * Takes the classes directory as args[0] and rewrites every .class file under it in place. A
     * second run changes nothing, since no android/support names remain.
     */
    public static void main(String[] args) throws IOException {
        // ClassRemapper passes every internal class name it meets, in declarations, descriptors,
        // signatures and instructions, through map.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Nested classes keep their suffix: android/support/v7/widget/RecyclerView$Adapter
                // looks up RecyclerView, then gets $Adapter appended, giving
                // androidx/recyclerview/widget/RecyclerView$Adapter.
                String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
                String mapped = CLASSES.get(outer);
                if (mapped != null) {
                    return mapped + name.substring(outer.length());
                }
                // Annotations move as a whole package instead of being listed one by one, e.g.
                // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                if (name.startsWith("android/support/annotation/")) {
                    return "androidx/annotation/" + name.substring("android/support/annotation/".length());
                }
                // Any other support-library name stops the run with an exception instead of
                // leaving a reference with no androidx target; such a class needs an entry in
                // CLASSES.
                if (name.startsWith("android/support/")) {
                    throw new IllegalStateException("no androidx class known for " + name);
                }
                return name;
            }
        };
        // Paths are collected and the walk stream closed before any file is rewritten.
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flags 0 recompute no frames or stack sizes, which holds because only names change,
            // not code shape.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
