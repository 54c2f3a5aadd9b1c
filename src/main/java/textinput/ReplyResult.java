package textinput;

public interface ReplyResult {
    void success(Object result);

    void notImplemented();
}
