package unnamed;

import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;

/**
 * Signs in to the device once its features (and certificate) are known: DEVICE SIGNIN, then the
 * device's BodyAuthenticate; its answer goes on to the device's global info.
 */
public class DeviceSignInTask extends Function {
	public Device device;
	public DefaultSignInManager owner;

	public DeviceSignInTask(Device device, DefaultSignInManager owner) {
		super(0, 0);
		this.device = device;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.updateDevice(this.device);
		this.owner.mSignInState = SignInState.DEVICE(DeviceState.SIGNIN);
		signIn(this.owner, this.device);
		return null;
	}

	/**
	 * Signs in to the device: a context at its address (its LAN address in local mode) that
	 * authenticates with the device request, using the device's own certificate once one was
	 * fetched.
	 */
	public static void signIn(DefaultSignInManager owner, Device device) {
		boolean local = device.isLocalMode();
		ServerEndpoint at = local ? device.mConnection.getLanServiceInfo() : device.getServiceInfo();
		if (at == null) {
			at = owner.getDefaultServiceInfo();
		}
		CertificateConstants deviceCert = CertificateConstants.forBodyId(device.getBodyId());
		CertificateConstants cert = owner.getCertificateManager().getCertificate(deviceCert) != null ? deviceCert : CertificateConstants.MMA_CERT;
		if (!owner.setMmaContextSslCert(cert)) {
			return;
		}
		owner.mLastSignInAsLocal = local;
		ContextManager.getInstance().createDefaultMmaContext(owner, CreateContextForServiceInfoTask.configXml(owner, at),
				owner.getSignInWithDeviceRequest(), local ? owner.getLocalmindAuthenticationVersion() : owner.getMiddlemindAuthenticationVersion(),
				null, null, null);
		owner.addContextListener();
		owner.mSignInDiagnosticLogger.trackQuery(ServiceRequestType.BODY_AUTHENTICATE);
	}
}
