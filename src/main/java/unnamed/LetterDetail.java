package unnamed;

public class LetterDetail {
}
