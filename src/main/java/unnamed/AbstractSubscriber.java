/*
 * Declares an empty abstract base that implements ISignalSubscriber.
 */
package unnamed;

abstract class AbstractSubscriber implements unnamed.ISignalSubscriber
{
}
