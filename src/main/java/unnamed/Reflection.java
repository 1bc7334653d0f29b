/*
 * Static front for Kotlin's reflection factory. At class load it tries to instantiate the full
 * kotlin-reflect implementation by name, and falls back to the base ReflectionFactory when that
 * library is absent or unusable. Every method forwards to the chosen factory unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.MutablePropertyReference;

public class Reflection {
	public static final ReflectionFactory	reflectionFactory	;
	public static final KClass[]			emptyKClasses		;

	static
	{
		ReflectionFactory factory	;
		factory = null;
		try {
		// Loading by name avoids a hard dependency on kotlin-reflect. A missing class or a failed
		// instantiation is caught and leaves factory null.
		Object object = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
		// An object of the wrong type is ignored rather than cast.
		if (object instanceof ReflectionFactory) {
			factory = (ReflectionFactory) object;
		}
		} catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
		}
		if (factory == null) {
		factory = new ReflectionFactory();
		}
		reflectionFactory = factory;
		emptyKClasses = new KClass[0];
	}

	public static KType createKType(TypeProvider containingClass) {
		return reflectionFactory.createKType(containingClass);
	}

	public static KClass getKClass(Class kClass) {
		return reflectionFactory.getKClass(kClass);
	}

	public static KPackage getKPackage(Class packageName) {
		return reflectionFactory.getKPackage(packageName, "");
	}

	public static KPackage getKPackage(Class containerClass, String possibleMembersNames) {
		return reflectionFactory.getKPackage(containerClass, possibleMembersNames);
	}

	public static KFunction getKFunction(FunctionReference functionClass) {
		return reflectionFactory.getKFunction(functionClass);
	}

	 public static KProperty getKProperty(PropertyReference aClass) {
		return reflectionFactory.getKProperty(aClass);
	}

	 public static KMutableProperty getKMutableProperty(MutablePropertyReference aClass) {
		return reflectionFactory.getKMutableProperty(aClass);
	}

	public static String renderType(TypeBase functions) {
		return reflectionFactory.renderType(functions);
	}

	public static String renderLambda(Lambda aClass) {
		return reflectionFactory.renderLambda(aClass);
	}
}
