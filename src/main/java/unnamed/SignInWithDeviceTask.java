package unnamed;

import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;

/**
 * Starts the sign-in to a device of the account: it becomes the manager's device and the state
 * DEVICE COLLECT_INFO. Its feature search is sent at once when the current context is already at
 * the device; otherwise a context is set up there first (onContextSetupSuccess then sends it).
 */
public class SignInWithDeviceTask extends Function {
	public Device device;
	public DefaultSignInManager owner;

	public SignInWithDeviceTask(Device device, DefaultSignInManager owner) {
		super(0, 0);
		this.device = device;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.updateDevice(this.device);
		this.owner.mSignInState = SignInState.DEVICE(DeviceState.COLLECT_INFO);
		this.owner.mLastSignInAsLocal = this.device.isLocalMode();
		ServiceContext context = this.owner.getContextFromManager();
		if (!this.device.isLocalMode() && context != null && context.get_isSetupComplete() && !context.isDestroyed()
				&& this.device.getServiceInfo() != null && this.device.getServiceInfo().isEqual(this.owner.getServiceInfoFromContext())) {
			this.owner.startMultiFeatureSearchQuery(this.device.getBodyId());
			return null;
		}
		if (!this.owner.setMmaContextSslCert(CertificateConstants.MMA_CERT)) {
			return null;
		}
		ServerEndpoint at = this.device.isLocalMode() ? this.device.mConnection.getLanServiceInfo() : this.device.getServiceInfo();
		ContextManager.getInstance().createDefaultMmaContext(this.owner,
				CreateContextForServiceInfoTask.configXml(this.owner, at != null ? at : this.owner.getDefaultServiceInfo()),
				this.owner.getSignInWithDeviceRequest(), this.device.isLocalMode() ? this.owner.getLocalmindAuthenticationVersion()
						: this.owner.getMiddlemindAuthenticationVersion(), null, null, null);
		this.owner.addContextListener();
		this.owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
		return null;
	}
}
