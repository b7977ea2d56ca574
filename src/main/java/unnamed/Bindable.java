package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * A value that screens read (visibility, enablers). The audit count is how many of its next
 * changes are logged.
 */
public class Bindable<T> extends HxObject {
	public T mValue;
	public String mName;
	public int mAuditCount;

	public Bindable(T value, String name) {
		this.mValue = value;
		this.mName = name;
	}

	public T get_value() {
		return this.mValue;
	}

	@SuppressWarnings("unchecked")
	public T set_value(Object value) {
		if (!Runtime.valEq(value, this.mValue) && this.mAuditCount > 0) {
			this.mAuditCount--;
			Logger.feedLogger(LogLevel._DEBUG, "Bindable", (this.mName == null ? "value" : this.mName) + ": " + this.mValue + " -> " + value);
		}
		this.mValue = (T) value;
		return this.mValue;
	}

	public void setAuditCount(int count) {
		this.mAuditCount = count;
	}
}
