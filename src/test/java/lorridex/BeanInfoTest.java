/*
 * Finds every BeanInfo source under src/main/java and turns its path into a class name. Each one
 * is instantiated and checked four ways: it names the matching bean class, it has no null
 * descriptors, every property editor it declares can be created, and the Introspector's result for
 * the bean contains every property, event set and method name it declares. Paths are relative, so
 * the test must run from the project root.
 */
package lorridex;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class BeanInfoTest {

	/**
	 * Descriptors are compared by name only, so order and duplicates do not matter.
	 */
	static Set<String> names(FeatureDescriptor[] d) {
		return Arrays.stream(d).map(FeatureDescriptor::getName).collect(Collectors.toSet());
	}

	@Test
	void everyBeanInfoLoadsThroughTheIntrospectorWithAllItsDescriptors() throws Exception {
		Path root = Path.of("src/main/java");
		List<String> infos;
		try (Stream<Path> files = Files.walk(root)) {
			// Both separators are replaced so the name also works on Windows:
			// lorridex/views/XBeanInfo.java becomes lorridex.views.XBeanInfo.
			infos = files.map(p -> root.relativize(p).toString()).filter(s -> s.endsWith("BeanInfo.java"))
				.map(s -> s.replace(".java", "").replace('/', '.').replace('\\', '.')).sorted().toList();
		}
		// This guards against a walk that finds nothing, for example from a wrong working
		// directory, which would otherwise let the loop pass with no checks.
		assertTrue(infos.size() > 100);
		for (String name : infos) {
			BeanInfo own = (BeanInfo) Class.forName(name).getDeclaredConstructor().newInstance();
			// The bean class name is the BeanInfo name with the BeanInfo suffix removed.
			Class<?> bean = Class.forName(name.substring(0, name.length() - "BeanInfo".length()));
			assertSame(bean, own.getBeanDescriptor().getBeanClass(), name);
			FeatureDescriptor[][] declared = {own.getPropertyDescriptors(), own.getEventSetDescriptors(),
				own.getMethodDescriptors()};
			for (FeatureDescriptor[] d : declared)
				assertFalse(d != null && Arrays.asList(d).contains(null), name);
			for (PropertyDescriptor p : own.getPropertyDescriptors())
				if (p.getPropertyEditorClass() != null) assertNotNull(p.createPropertyEditor(null), name + " " + p.getName());
			BeanInfo seen = Introspector.getBeanInfo(bean);
			FeatureDescriptor[][] found = {seen.getPropertyDescriptors(), seen.getEventSetDescriptors(),
				seen.getMethodDescriptors()};
			// k runs over properties, event sets and methods. A null declared array leaves that
			// kind to introspection, so it is not compared.
			for (int k = 0; k < 3; k++)
				if (declared[k] != null) assertTrue(names(found[k]).containsAll(names(declared[k])), name + " " + k);
		}
	}
}
