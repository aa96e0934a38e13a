package app.injection2;

/**
 * Names the commands that hand their JSON payload to a JsonResultListener.
 */
public interface JsonCommandDispatcher {

  /**
   * One command: builds its payload and hands it to the listener.
   */
  interface Command {
    void execute(JsonResultListener jsonResultListener);
  }
}
