/*
 * Zero-argument Haxe callback that turns the store query's response into a TrioError or null and
 * reports it to the store.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.TrioError;

public  class SettingsStoreCallback extends haxe.lang.Function {
		
		
		public ParentalControlSettingsModel2  store;

	
		public SettingsStoreCallback(ParentalControlSettingsModel2  store) {
			super(0, 0);
			this.store = store;
			
		}
		
		@Override
		public java.lang.Object __hx_invoke0_o() {
			// A TrioError response is used as is. Otherwise the query's error flag wraps the
			// response text as INTERNAL_ERROR, and success gives null.
			Object response = store.mPcSettingsStoreQuery.get_response();
			TrioError error = response instanceof TrioError ? (TrioError) response
					: store.mPcSettingsStoreQuery.get_isError() ? TrioError.create(ErrorCode.INTERNAL_ERROR, String.valueOf(response)) : null;
			store.postParseResponse( true, error );
			store.onErrorWhileStoringSettings( false);
			return null;
		}

		
	}
