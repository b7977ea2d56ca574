/*
 * Delivers one voice recognition event to the model's listener when invoked with no arguments.
 * Nothing happens unless the model has both mVoiceRecognitionListener and
 * mVoiceControlModelListener set. In that case event.index selects the action, and payloads are
 * read from event.params[0]. Index values outside 0 to 6 are ignored, and every path returns null.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Passes a voice recognition event on to the voice control model's listener.
 */
public class VoiceRecognitionEventHandler extends Function{

    /**
     * Only captures the event and the model, so the handler sees the model's state at the time it
     * is invoked.
     */
    public VoiceRecognitionEventHandler( VoiceRecognitionEvent event, VoiceControlModelImpl model) {
        super(0, 0);

        this.event = event;
        this.model = model;
    }

    public VoiceControlModelImpl model;
    public VoiceRecognitionEvent event;


    @Override
    public Object __hx_invoke0_o() {

        if(this.model.mVoiceRecognitionListener!=null && this.model.mVoiceControlModelListener!=null)
        {
            // Indexes 0, 1 and 3 only log and forward a state change; indexes 2, 4, 5 and 6 read a
            // payload from params[0].
            switch (Runtime.toInt(this.event.index))
            {
                case 0:
                    haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, (VoiceControlModelImpl.TAG + " mVoiceRecognition Ready for Speech.")}));
                    this.model.mVoiceControlModelListener.onModelReady();
                    break;
                case 1:
                    haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, (VoiceControlModelImpl.TAG + " mVoiceRecognition Speech Started.")}));
                    this.model.mVoiceControlModelListener.onSpeechStarted();
                    break;
                case 2:
                    {
                        double voiceLevel = Runtime.toDouble(this.event.params[0]);
                        haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, (((VoiceControlModelImpl.TAG + " mVoiceRecognition voiceLevel changed - ") + Runtime.toString(voiceLevel)))}));
                        // The int cast truncates the level toward zero, so 3.7 is reported as 3.
                        this.model.mVoiceControlModelListener.onVoiceLevel(((int) (voiceLevel) ));
                        break;
                    }

                case 3:
                    haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, (VoiceControlModelImpl.TAG + " mVoiceRecognition Speech Ended")}));
                    this.model.mVoiceControlModelListener.onSpeechEnded();
                    break;
                case 4:
                    {

                        VoiceRecognitionError err = ((VoiceRecognitionError) (this.event.params[0]) );
                        haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.ERROR, VoiceControlModelImpl.TAG, (((VoiceControlModelImpl.TAG + " mVoiceRecognition Received Error - ") + Std.string(err)))}));
                        // The error is sent to the model and then logged as a search event. That
                        // event gets an empty second argument plus the feed list model's count,
                        // its refinement flag and the current transcription.
                        this.model.sendVoiceError(err);
                        this.model.logVoiceSearchEvent(this.model.mInvokedFromScreenName, "", this.model.mNaturalLanguageFeedListModel.getKnownCount(), Std.string(err), this.model.mNaturalLanguageFeedListModel.getIsRefinement(), this.model.mTranscription);
                        break;
                    }

                case 5:
                    {
                        haxe.root.Array<java.lang.Object> nonPartialTranscriptions = ((haxe.root.Array<java.lang.Object>) (this.event.params[0]) );
                        haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, ((((((((VoiceControlModelImpl.TAG + " mVoiceRecognition Received Final Transcription - (") + Runtime.toString(Runtime.getField(nonPartialTranscriptions.__get(0), "phrase", true)))) + ", ")) + Runtime.toString(Runtime.getField_f(nonPartialTranscriptions.__get(0), "confidenceLevel", true)))) + ")")}));
                        // Only the first entry of the final transcription list is used. The
                        // current transcription moves to mPreviousTranscription before it is
                        // replaced, and then the new phrase goes to the feed list model and the
                        // listener.
                        this.model.mPreviousTranscription = this.model.mTranscription;
                        this.model.mTranscription = Runtime.toString(Runtime.getField(nonPartialTranscriptions.__get(0), "phrase", true));
                        this.model.mNaturalLanguageFeedListModel.setTranscription(this.model.mTranscription);


                        this.model.mVoiceControlModelListener.onTranscription(this.model.mTranscription);


                        break;
                    }

                case 6:
                    {
                        // Partial results are forwarded to the listener only; unlike case 5, they
                        // change neither mTranscription nor the feed list model. The first array
                        // entry is cast to String.
                        String _transcription = (String) ((Array) (this.event.params[0])).__get(0);
                        this.model.mVoiceControlModelListener.onTranscription(_transcription);
                        haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, VoiceControlModelImpl.TAG, (VoiceControlModelImpl.TAG + " mVoiceRecognition Received Partial Transcription - ") + _transcription}));
                        break;
                    }

            }

            return null;
        }

        return null;
    }

}
