/*
 * Builds a new BaseModel on each call: a PrimaryModel, or an ElapsedRealtimeClock as the secondary
 * one.
 */
package unnamed;

public abstract class ModelFactories {
    static BaseModel createPrimaryModel() {
        return new PrimaryModel();
    }

    static BaseModel createSecondaryModel() {
        return new ElapsedRealtimeClock();
    }
}
