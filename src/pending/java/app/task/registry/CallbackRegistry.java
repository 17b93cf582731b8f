/*
 * Maps integer request codes to WorkerTask callbacks, with every access guarded by one lock.
 */
package app.task.registry;

import java.util.LinkedHashMap;

import vj.d0_2;

public final class CallbackRegistry {
	public final Object lock = new Object();
	/**
	 * Insertion-ordered; putting an existing request code replaces its callback in place.
	 */
	public final LinkedHashMap callbacks = new LinkedHashMap();

	public CallbackRegistry() {
	}

	public final void register(int requestCode, WorkerTask callback) {
		synchronized(this.lock) {
			this.callbacks.put(requestCode, callback);
			d0_2 unit = d0_2.a;
		}
	}

	public final void clear() {
		synchronized(this.lock) {
			this.callbacks.clear();
			d0_2 unit = d0_2.a;
		}
	}

	public final boolean contains(int requestCode) {
		synchronized(this.lock) {
			return this.callbacks.containsKey(requestCode);
		}
	}

	/**
	 * Removing a code that is not present does nothing.
	 */
	public final void unregister(int requestCode) {
		synchronized(this.lock) {
			this.callbacks.remove(requestCode);
		}
	}
}
