package unnamed;

import java.util.List;

/** The accounts money is paid out to: type 1 Alipay, type 2 WeChat. */
public class WalletAccountListResp {

    public List<Account> list;

    public static class Account {
        /**
         * Compared by value; any number other than 1 or 2 is a type this class does not name.
         */
        public int type;
        public String account;
        public String account_id;
        public String fullname;
        public String wechat_name;
    }
}
