package PelraVio;

import java.util.Vector;

import owls2siadex.Predicate;

/*
Clase que se va a utilizar para guardar la información concerniente a la elección
de inputs y outputs y al predicado usado.
*/
public class InstanciaPredicado{
    Predicate predicado;
    Vector bindings;//en esta clase pueden haber variables libres, es decir, casillas vacias

    /**
     * Starts with GetNumArg() slots, each holding " ", the marker for a free variable.
     */
    public InstanciaPredicado(Predicate pred){
	predicado=pred;
	int tam=pred.GetNumArg();//numero de bindings que tendrá
	bindings=new Vector(tam);//Capacidad inicial para los bindings
	for(int cont=0;cont<tam;cont++){
	    bindings.add(" ");
	}
    }

    public Predicate GetPredicate(){
	return predicado;
    }

   /**
    * Appends past the declared argument count, so the slot count can exceed GetNumArg().
    */
   public void AddBinding(String nuevo){
       bindings.add(nuevo);
   }

   /**
    * Replaces the slot at index. The index must be below the current size.
    */
   public void AddBindingAt(String nuevo,int index){
       bindings.remove(index);
       bindings.add(index,nuevo);
   }
   
   /*
   Devuelve el numero de bindings informados en el predicado.
   */
   public int GetBindingSize(){
       // Counts filled slots, not all slots: with three arguments and one bound, this returns 1.
       int con=0;
       String text;
       for(int k=0;k<bindings.size();k++){
	   text=(String)bindings.elementAt(k);
	   //Los bindings recogidos tendran siempre algo. Los que valgan nada
	   //son variables libres
	   if(text.compareTo(" ")!=0){
	       con++;
	   }
       }
       return con;
   }

   public String GetBindingAt(int index){
       return (String)bindings.elementAt(index);
   }
}
