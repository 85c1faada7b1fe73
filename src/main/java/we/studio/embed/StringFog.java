package we.studio.embed;

/**
 * 字符串处理: the code keeps its strings in this form; decrypt hands them back as they are.
 */
final class StringFog {

    private StringFog() {
    }

    static String decrypt(String data) {
        return data;
    }
}
