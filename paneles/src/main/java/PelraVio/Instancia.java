/*
 * Holds one problem object's name and class, both empty strings until SetInstancia replaces them
 * together.
 */
package PelraVio;

public class Instancia{
    String nombre="";
    String clase="";

    public void SetInstancia(String nombre,String clase){
	this.nombre=nombre;
	this.clase=clase;
    }
    
    public String GetNombre(){
	return nombre;
    }

    public String GetClase(){
	return clase;
    }
}
