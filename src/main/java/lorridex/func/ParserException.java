package lorridex.func;

/**
 * Carries a numeric error code from the list below; it is visible only inside this package.
 */
final class ParserException extends Exception 
{
    /**
    * Quick and dirty class for catching exceptions from the parser
    * 
    * error codes:
    *    1 - syntax error
    *    2 - unbalanced parenthesis
    *    3 - no expression
    *    4 - unknown function
    *    5 - missing function argument(s)
    *    6 - tokenstack exhausted
    *    7 - value stack exhausted
    *    8 - expected argument separator
    *    9 - unknown operator
    *   10 - unexpected argument
    *   11 - operator expected
    *   12 - unexpected parenthesis - expected , or )
    *   13 - missing operator
    *   14 - variable already defined
    *   15 - unexpected comma
    *   16 - empty parentheses
    *   17 - finished with error
    *   18 - unknown token type
    *   19 - identifier expected
    *   20 - UNUSED
    *   21 - unbalanced array brackets
    *   22 - invalid array access
    *   23 - user-defined operators can have one argument only
    *   24 - unexpected semicolon (not an array operator)
    */

   private int errorcode;

   /**
    * Stores the code with no message text.
    */
   public ParserException(int code) 
   {
      errorcode = code;
   }
   
    /**
     * A message-only error always gets code 1, syntax error.
     */
    public ParserException(String msg) 
    {
        super(msg);
        errorcode = 1;
    }

   public int getErrorCode() 
   {
      return errorcode;
   }
}
