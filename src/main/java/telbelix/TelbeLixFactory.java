/*
 * Returns a new TelbeLixControllerImpl on every create call.
 */
package telbelix;

public abstract class TelbeLixFactory {


    public static TelbeLixController create(){

        return new TelbeLixControllerImpl();
    }
}
