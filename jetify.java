// Run by build-res.sh: rewrites the class files under a folder from the Android support library's
// names to AndroidX's (as Gradle's jetifier does for an AndroidX app), for a library AAR that was
// built against the support library. Usage: java -cp <asm, asm-commons> jetify.java DIR
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    static final String[][] NAMES = {
            {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
            {"android/support/v4/widget/", "androidx/cursoradapter/widget/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                for (String[] n : NAMES) {
                    if (name.startsWith(n[0])) {
                        return n[1] + name.substring(n[0].length());
                    }
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            ClassWriter out = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(out, remapper), 0);
            Files.write(p, out.toByteArray());
        }
    }
}
