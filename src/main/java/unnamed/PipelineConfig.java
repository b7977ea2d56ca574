/*
 * On construction, sets start step 1 and adds StreamStep(2), StreamStepFinal, then StreamStep(1).
 */
package unnamed;

public class PipelineConfig extends BaseViewModel {
    public PipelineConfig() {
        addSteps();
    }

    private void addSteps() {
        setStartStep(1);
        addStep(new StreamStep(2)).addStep(new StreamStepFinal()).addStep(new StreamStep(1));
    }
}
