package com.belvoro.xym.utils;

/**
 * Bank card number checks: the Luhn check digit, and the issuing bank from the card's first six
 * digits (a few common debit card prefixes; others give "").
 */
public class BankInfoUtils {

    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"},
            {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"621661", "中国银行"}, {"621663", "中国银行"},
            {"622262", "交通银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"},
            {"621799", "中国邮政储蓄银行"},
    };

    private final String bankName;

    public BankInfoUtils(String cardNumber) {
        String name = "";
        for (String[] bank : BANKS) {
            if (cardNumber.startsWith(bank[0])) {
                name = bank[1];
            }
        }
        bankName = name;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * True for 16-19 digits whose last digit is the Luhn check digit of the others.
     */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNumber.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNumber.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
