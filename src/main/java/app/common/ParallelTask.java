/*
 * Generic task that takes any number of parameters of one type and returns one result.
 */
package app.common;

public interface ParallelTask<Params, Return> {
    Return run(Params... params);
}
