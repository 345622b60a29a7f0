/*
 * Records every call made on the callback proxies it builds, keeping a list of "method [args]"
 * strings and the raw arguments of the latest call. It also runs Robolectric's main looper so
 * tests can wait for callbacks posted there. Every proxied method returns null, so only methods
 * returning void or an object can be proxied.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Records the calls made on the listeners and callbacks it makes, as "method [args]". */
public class Calls {
	public final List<String> list = new ArrayList<>();
	public Object[] lastArgs;
	private final boolean print;

	public Calls(boolean print) {
		this.print = print;
	}

	public <T> T of(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// A call with no arguments gives args as null and is recorded as just the method name.
			String call = method.getName() + (args == null ? "" : " " + Arrays.toString(args));
			list.add(call);
			lastArgs = args;
			if (print) {
				System.out.println("  -> " + type.getSimpleName() + "." + call);
			}
			return null;
		}));
	}

	public String last() {
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	/** Runs what is waiting on the main looper. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until done holds, for at most timeoutMillis. */
	public static void idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		idle();
		// done is checked before every sleep, so a condition that is already true returns after a
		// single idle; the short sleep lets work on other threads reach the looper.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}
}
