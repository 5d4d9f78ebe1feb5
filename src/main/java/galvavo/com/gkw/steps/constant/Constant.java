/*
 * Message codes marking whether a message came from client or service.
 */
package galvavo.com.gkw.steps.constant;

public class Constant {

    //消息来自于用户客户端（Activity）
    public static final int MSG_FROM_CLIENT = 0;
    //来自于服务端（Service）
    public static final int MSG_FROM_SERVER = 1;
}
