package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.HxObject;

import java.util.Locale;

/**
 * The application's identity: its id (the package name), its version (the runtime value, else the
 * package's version name) and the country and language of the device's locale.
 */
public class ApplicationInfo extends HxObject {
	public Context mContext;

	public ApplicationInfo(Context context) {
		this.mContext = context;
	}

	public String getApplicationId() {
		return this.mContext == null ? null : this.mContext.getPackageName();
	}

	public String getApplicationVersionString() {
		String version = RuntimeValues.getString(RuntimeValueEnum.APPLICATION_VERSION_STRING, null, null);
		if ((version == null || version.length() == 0) && this.mContext != null) {
			try {
				version = this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				version = null;
			}
		}
		return version;
	}

	public String getApplicationCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public String getApplicationLanguageCode() {
		return Locale.getDefault().getLanguage();
	}
}
