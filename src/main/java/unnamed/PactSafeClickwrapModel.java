/*
 * Holds a clickwrap agreement type and forwards errors to a single ModelListener3 as an
 * ErrorFactory. start does nothing, stop releases the HTTP client through the inherited
 * releaseHttpClient, and destroy drops both the client and the listener, after which handleError
 * reports nothing. The __hx_ overrides expose the two fields and five methods to the Haxe runtime
 * by name.
 */
package unnamed;

import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.clickwrap.ClickwrapAgreementType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class PactSafeClickwrapModel extends PactSafeClient implements ImpulsePpvInfoModelInterface {
    public ClickwrapAgreementType mAgreementType;
    /**
     * The only receiver of errors; setListener replaces it and destroy clears it.
     */
    public ModelListener3 mListener;

    public PactSafeClickwrapModel(ClickwrapAgreementType type) {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_clickwrap_PactSafeClickwrapModelImpl(this, type);
    }

    /**
     * Used by __hx_createEmpty; the init helper is skipped, so mAgreementType keeps its default
     * null.
     */
    public PactSafeClickwrapModel(EmptyObject object) {
        super(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array array) {
        // Element 0 must be a ClickwrapAgreementType or the cast throws.
        return new PactSafeClickwrapModel((ClickwrapAgreementType) array.__get(0));
    }

    public static Object __hx_createEmpty() {
        return new PactSafeClickwrapModel(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_clickwrap_PactSafeClickwrapModelImpl(
            PactSafeClickwrapModel model, ClickwrapAgreementType mAgreementType) {
        // Base client state is initialised before the agreement type is stored.
        PactSafeClient.__hx_ctor_com_torvatro_uimodels_model_clickwrap_PactSafeClient(model);
        model.mAgreementType = mAgreementType;
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "setListener":
                return new Closure(this, "setListener");
            case "mAgreementType":
                return mAgreementType;
            case "stop":
                return new Closure(this, "stop");
            case "start":
                return new Closure(this, "start");
            case "handleError":
                return new Closure(this, "handleError");
            case "destroy":
                return new Closure(this, "destroy");
            case "mListener":
                return mListener;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> array) {
        array.push("mListener");
        array.push("mAgreementType");
        super.__hx_getFields(array);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // Set when the name matches no case, so the call falls through to the superclass; matched
        // void methods return null, while handleError goes through Runtime.slowCallField and
        // returns that call's result.
        int unhandled = 0;
        switch (field) {
            case "setListener":
                setListener((ModelListener3) args.__get(0));
                break;
            case "stop":
                stop();
                break;
            case "start":
                start();
                break;
            case "handleError":
                return haxe.lang.Runtime.slowCallField(this, field, args);
            case "destroy":
                destroy();
                break;
            default:
                unhandled = 1;
                break;
        }
        if (unhandled != 0) {
            return super.__hx_invokeField(field, args);
        }
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // The hash only narrows the match; equals confirms the name before the assignment, and the
        // value is returned.
        int hashCode = field.hashCode();
        if (hashCode != -588035849) {
            if (hashCode == 1966763073 && field.equals("mListener")) {
                mListener = (ModelListener3) value;
                return value;
            }
        } else if (field.equals("mAgreementType")) {
            mAgreementType = (ClickwrapAgreementType) value;
            return value;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Allow the model to cleanup. Important, no further notifications will occur
     * after this call.
     */
    @Override
    public void destroy() {
        // The field is nulled directly rather than through releaseHttpClient as in stop; with
        // mListener null, later handleError calls report to no one.
        mHttpClient = null;
        mListener = null;
    }

    /**
     * Reports the error to the listener, if any.
     *
     * @param errorCode
     *            error code.
     * @param message
     *            error message.
     */
    @Override
    public void handleError(ModelErrorCode errorCode, String message) {
        // Read once into a local so that the null check and the call use the same reference.
        ModelListener3 listener = this.mListener;
        if (listener != null) {
            // The message is passed as both the second and the third ErrorFactory argument.
            listener.onModelError(new ErrorFactory(errorCode, message, message));
        }
    }

    /**
     * Sets the model listener.
     *
     * @param modelListener
     *            the listener.
     */
    @Override
    public void setListener(ModelListener3 modelListener) {
        this.mListener = modelListener;
    }

    /**
     * Nothing happens on start; only stop and destroy change state.
     */
    @Override
    public void start() {}

    /**
     * Stop this model and release its HTTP client.
     */
    @Override
    public void stop() {
        releaseHttpClient();
    }
}
